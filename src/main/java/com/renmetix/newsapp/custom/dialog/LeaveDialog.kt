package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.databinding.DialogCustomizeExitBinding

class LeaveDialog(context: Context) : Dialog(context) {

    var mBaseNewsModel: BaseNewsModel? = null
    var binding: DialogCustomizeExitBinding? = null

    /**
     * The leave_popup event is logged each time a dismiss listener is set, including null, not
     * when the dialog is dismissed.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        val arg = hashMapOf<String, String>()
        arg["\u52d5\u4f5c"] = "other"
        GAManager.logEvent("leave_popup", arg)
    }
}
