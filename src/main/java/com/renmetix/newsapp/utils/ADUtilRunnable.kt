package com.renmetix.newsapp.utils

import android.app.Activity

/**
 * Posted by the leave dialog's "確定離開" (HomeActivityClickListener, classId 0) after the dialog
 * is dismissed: closes the activity, as the old HomePageActivity's OK button did. type is the
 * caller's branch id (5: leave), the only one there is.
 */
class ADUtilRunnable(private val activity: Activity, val type: Int) : Runnable {
    override fun run() {
        activity.finish()
    }
}
