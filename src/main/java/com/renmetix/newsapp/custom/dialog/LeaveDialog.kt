package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.databinding.DialogCustomizeExitBinding
import com.renmetix.newsapp.home.LeaveDialogClickListener

class LeaveDialog(context: Context) : Dialog(context) {

    var mBaseNewsModel: BaseNewsModel? = null
    lateinit var binding: DialogCustomizeExitBinding

    /** The dialog grows from the centre once its content is laid out. */
    fun showDialogZoomInAnimation() {
        binding.root.scaleX = 0f
        binding.root.scaleY = 0f
        binding.root.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    /** The dialog shrinks to the centre, then closes. */
    fun showDialogZoomOutAnimation() {
        binding.root.animate().scaleX(0f).scaleY(0f).setDuration(200)
            .withEndAction { if (isShowing) dismiss() }.start()
    }

    /** Opens the story the dialog shows (LeaveDialogClickListener's news branch). */
    fun openNews() {
        LeaveDialogClickListener(this, 1).onClick(binding.root)
    }

    /**
     * The leave_popup event is logged each time the dialog is dismissed, then the given
     * listener, if any, is called.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
            val arg = hashMapOf<String, String>()
            arg["\u52d5\u4f5c"] = "other"
            GAManager.logEvent("leave_popup", arg)
            listener?.onDismiss(dialog)
        })
    }
}
