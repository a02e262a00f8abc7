/*
 * One dismiss listener serves two kinds of dialog, and the private classId set by each constructor
 * picks the branch. A String payload (classId 0) means the teaching dialog, and a Ref.BooleanRef
 * payload (classId 1) means the cover ad dialog.
 */
package com.renmetix.newsapp.home

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class HomeActivityDismissListener private constructor(
    private val activity: HomeActivity,
    private val payload: Any,
    private val classId: Int
) : DialogInterface.OnDismissListener {

    constructor(activity: HomeActivity, payload: String) : this(activity, payload, 0)
    /**
     * The BooleanRef is read only when the dialog is dismissed, so changes to its element made
     * after this listener is built are still seen.
     */
    constructor(ref: Ref.BooleanRef, activity: HomeActivity) : this(activity, ref, 1)

    override fun onDismiss(dialog: DialogInterface?) {
        when (classId) {
            0 -> { // 監聽教學 dialog 關閉事件。
                val type = payload as String
                // The cover ad is requested before the teaching flags are updated. A type other
                // than "startUp" or "highlightTip" shows the ad but sets no flag.
                activity.showCoverAd()
                if (type == "startUp") { // 兩項教學皆設為已顯示。
                    activity.isTotalTeachingShowed = true
                    activity.isHighlightTipTeachingShowed = true
                } else if (type == "highlightTip") {
                    activity.isHighlightTipTeachingShowed = true
                }
            }
            else -> { // 監聽廣告關閉事件。
                val changeToNewsPageFirst = payload as Ref.BooleanRef
                // The activity's isShowed flag is set only when the ref's element is false at
                // dismiss time.
                if (!changeToNewsPageFirst.element) {
                    activity.isShowed = true
                }
                // Dropping the reference means the activity no longer holds the closed ad dialog.
                activity.coverAdDialog = null
            }
        }
    }
}
