package com.renmetix.newsapp.member.fragment

import android.app.Dialog
import android.view.View

/** Closes the dialog it is given. */
class DialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
