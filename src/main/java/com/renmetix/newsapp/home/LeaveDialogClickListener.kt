/*
 * Handles clicks in the leave dialog. classId 0 is "see more", which logs an event and closes the
 * dialog. Any other id opens the dialog's current news item in NewsDetailActivity. Both branches
 * read the dialog's state at click time, not when the listener is built.
 */
package com.renmetix.newsapp.home

import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import android.content.Intent
import android.view.View
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.custom.dialog.LeaveDialog
import com.renmetix.newsapp.utils.IntentUtil
import java.util.ArrayList

class LeaveDialogClickListener(
    private val dialog: LeaveDialog,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> { // 看更多：記錄事件並關閉。
                // The event is logged only while the dialog is showing, so a tap after dismissal
                // logs nothing.
                if (dialog.isShowing) {
                    GAManager.logEvent(
                        "leave_popup", hashMapOf(
                            "動作" to "看更多"
                        )
                    )
                    dialog.dismiss()
                }
            }
            else -> { // 點選新聞：開啟新聞內頁。
                // Title and newsID are checked separately. A missing title skips the log but still
                // opens the article, and a missing newsID logs the event but leaves the dialog
                // open.
                dialog.mBaseNewsModel?.let { mBaseNewsModel ->
                    mBaseNewsModel.title?.let { title ->
                        GAManager.logEvent(
                            "leave_popup",
                            hashMapOf(
                                "動作" to title
                            )
                        )
                    }
                    mBaseNewsModel.newsID?.let { newsID ->
                        val bundle = NewsDetailActivity.getNewsDetailBundle(
                            newsID, ArrayList()
                        )
                        IntentUtil().startIntent(
                            NewsDetailActivity::class.java,
                            bundle,
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                            null
                        )
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
