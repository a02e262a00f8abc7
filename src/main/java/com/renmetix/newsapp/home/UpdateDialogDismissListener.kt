/*
 * Resets the activity's isUpdateDialogShowing flag when an update dialog closes, so
 * HomeActivityObserver can show another one later. Both classId branches clear the same flag.
 */
package com.renmetix.newsapp.home

import android.content.DialogInterface

class UpdateDialogDismissListener(
    private val activity: HomeActivity,
    private val classId: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (classId) {
            0 -> { // dialog 關閉時。
                activity.isUpdateDialogShowing = false
            }
            else -> {
                activity.isUpdateDialogShowing = false
            }
        }
    }
}
