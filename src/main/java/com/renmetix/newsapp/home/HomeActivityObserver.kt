/*
 * A single function-type observer whose classId decides how each emitted value is handled. Id 0
 * stores a watermark model and draws it, id 1 syncs the bottom bar selection, ids 2 and 3 toggle
 * watermark and bottom bar visibility, and any other id shows an update dialog. A null value is
 * ignored in every branch. The activity's isUpdateDialogShowing flag allows only one update dialog
 * at a time, and UpdateDialogDismissListener clears it when the dialog closes.
 */
package com.renmetix.newsapp.home

import android.view.View
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel
import com.renmetix.newsapp.custom.NeedUpdateDialog
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.WaterMarkUtil

class HomeActivityObserver(
    private val activity: HomeActivity,
    private val classId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> { // 浮水印資料更新時。
                val waterMarkModel = value as WaterMarkModel?
                if (waterMarkModel != null) {
                    // The static model field is set only when getInstance returns non-null.
                    TempData.getInstance()?.let {
                        TempData.mWaterMarkModel = waterMarkModel
                    }
                    // The shared WaterMarkUtil is created on first use and then reused for later
                    // updates.
                    if (WaterMarkUtil.sWaterMarkUtil == null) {
                        WaterMarkUtil.sWaterMarkUtil = WaterMarkUtil()
                    }
                    WaterMarkUtil.sWaterMarkUtil?.initWaterMark(
                        activity.binding.ivWaterMark,
                        true
                    )
                }
            }
            1 -> { // 切換置底導航列選取項目。
                val resId = value as Int?
                if (resId != null) {
                    // Only the video, project and program ids are synced. Any other id, including
                    // home and mine, leaves the selection unchanged.
                    when (resId) {
                        R.id.video -> {
                            activity.binding.bottomNavHomeBottomBar.selectedItemId = R.id.video
                        }
                        R.id.project -> {
                            activity.binding.bottomNavHomeBottomBar.selectedItemId = R.id.project
                        }
                        R.id.program -> {
                            activity.binding.bottomNavHomeBottomBar.selectedItemId = R.id.program
                        }
                    }
                }
            }
            2 -> {
                // true maps to GONE and false to VISIBLE. The view is removed from layout rather
                // than just made invisible.
                val isHidden = value as Boolean?
                if (isHidden != null) {
                    if (isHidden) {
                        activity.binding.ivWaterMark.visibility = View.GONE
                    } else {
                        activity.binding.ivWaterMark.visibility = View.VISIBLE
                    }
                }
            }
            3 -> {
                val isHidden = value as Boolean?
                if (isHidden != null) {
                    if (isHidden) {
                        activity.binding.bottomNavHomeBottomBar.visibility = View.GONE
                    } else {
                        activity.binding.bottomNavHomeBottomBar.visibility = View.VISIBLE
                    }
                }
            }
            else -> { // 依更新類型顯示更新 dialog。
                val type = value as String?
                if (type != null) {
                    // A dialog is never shown on a finishing or destroyed activity, because
                    // showing a window there fails.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (!activity.isUpdateDialogShowing) {
                            // The flag is set before the type is checked, so the else branch must
                            // reset it for unknown types. Without that reset, no update dialog
                            // could ever appear again.
                            activity.isUpdateDialogShowing = true
                            when (type) {
                                "2" -> {
                                    // Type "2" gives a dialog with both buttons: confirm uses
                                    // listener id 0 and cancel uses id 1, and both record the
                                    // pending prompt decision.
                                    val dialog = NeedUpdateDialog(activity)
                                    UpdateDialogClickListener(
                                        activity, dialog, 0
                                    ) // 點選確認更新時。
                                        .let { listener ->
                                            dialog.binding.cvConfirmUpdate.setOnClickListener(
                                                listener
                                            )
                                        }
                                    UpdateDialogClickListener(
                                        activity, dialog, 1
                                    ) // 點選取消更新時。
                                        .let { listener ->
                                            dialog.binding.cvCancelUpdate.setOnClickListener(
                                                listener
                                            )
                                        }
                                    // The dismiss listener clears isUpdateDialogShowing, so a
                                    // later value can open a new dialog.
                                    dialog.setOnDismissListener(
                                        UpdateDialogDismissListener(
                                            activity, 0
                                        ) // dialog 關閉時。
                                    )
                                    dialog.show()
                                }
                                "3" -> {
                                    val dialog = NeedUpdateDialog(activity)
                                    // Type "3" hides the cancel button and wires only confirm,
                                    // using id 2, which goes to the store without recording a
                                    // prompt decision.
                                    dialog.setHideCancel()
                                    UpdateDialogClickListener(
                                        activity, dialog, 2
                                    ) // 點選確認更新時。
                                        .let { listener ->
                                            dialog.binding.cvConfirmUpdate.setOnClickListener(
                                                listener
                                            )
                                        }
                                    dialog.setOnDismissListener(
                                        UpdateDialogDismissListener(
                                            activity, 1
                                        ) // dialog 關閉時。
                                    )
                                    dialog.show()
                                }
                                else -> {
                                    activity.isUpdateDialogShowing = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
