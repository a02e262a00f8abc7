package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.DialogCustomAlertBinding

/**
 * Shows a dialog with a title, a message, confirm and cancel buttons, and a transparent window
 * background. Each setter changes only its own views, so callers can set just what they need
 * before calling show.
 */
class CustomAlertDialog(context: Context) : Dialog(context, R.style.Dialog_Customize) {

    val binding: DialogCustomAlertBinding = DialogCustomAlertBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // The back key and touches outside the dialog do not close it.
        setCancelable(false)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setTitle(title: String?) {
        // Visibility is only ever turned on, so an empty title leaves the view as the layout set
        // it.
        if (!TextUtils.isEmpty(title)) binding.title.visibility = View.VISIBLE
        binding.title.text = title
    }

    fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) binding.message.visibility = View.VISIBLE
        binding.message.text = message
    }

    fun setShowCancel(show: Boolean) {
        // The divider is hidden together with cancel but is not shown again when show is true.
        if (!show) {
            binding.divide.visibility = View.GONE
            binding.cancel.visibility = View.GONE
        } else {
            binding.cancel.visibility = View.VISIBLE
        }
    }

    fun setConfirmText(confirmText: String?) {
        // A null or empty text keeps the confirm button's current label.
        if (!TextUtils.isEmpty(confirmText)) {
            binding.confirm.text = confirmText
        }
    }
}
