/*
 * Update prompt dialog on a transparent style, with its layout inflated from
 * DialogNeedUpdateBinding and exposed as binding. The constructor hides the system bars for an
 * immersive look. setHideCancel removes the cancel card and sets the bottom margin of the confirm
 * card.
 */
package com.renmetix.newsapp.custom

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.DialogNeedUpdateBinding

open class NeedUpdateDialog: Dialog {

    val binding: DialogNeedUpdateBinding

    constructor(context: Context) : super(context, R.style.TransparentDialog) {
        binding = DialogNeedUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //set immersive
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window?.insetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.systemBars())
            }
        } else {
            window?.let { window->
                val decorView = window.decorView
                val wic = WindowInsetsControllerCompat(window, decorView)
                wic.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    fun setHideCancel() {

        //設定按鈕重新置中
        val cutOnePx = (16.0f * context.resources.displayMetrics.density).toInt()
        binding.cvConfirmUpdate.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.bottomMargin = cutOnePx

            binding.cvConfirmUpdate.layoutParams = it
        }

        binding.cvCancelUpdate.visibility = View.GONE
    }
}
