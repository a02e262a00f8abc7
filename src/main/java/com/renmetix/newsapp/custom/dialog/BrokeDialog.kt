/*
 * Shows the broke layout in a Dialog_Customize dialog, with a transparent window background so
 * only the layout's own drawing is visible.
 */
package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.DialogBrokeBinding

class BrokeDialog(context: Context) : Dialog(context, R.style.Dialog_Customize) {

    val binding: DialogBrokeBinding = DialogBrokeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
