/*
 * Handles taps on the update dialog buttons. classId 0 confirms an optional update, 1 cancels one,
 * and any other id confirms a forced update. The optional paths first record the pending decision
 * through AppUpdatePromptPolicy, using a Taipei-zone clock and a SharedPreferences-backed store.
 */
package com.renmetix.newsapp.home

import android.view.View
import com.renmetix.newsapp.custom.NeedUpdateDialog
import com.renmetix.newsapp.launch.update.AppUpdatePromptPolicy
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import java.time.Clock

class UpdateDialogClickListener(
    private val activity: HomeActivity,
    private val dialog: NeedUpdateDialog,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> { // 點選確認更新時。
                // When no decision is pending, recording is skipped, but the store is still opened
                // and the dialog dismissed.
                activity.homeViewModel.pendingOptionalUpdateDecision?.let { decision ->
                    AppUpdatePromptPolicy(
                        Clock.system(HomeViewModel.TAIPEI_ZONE_ID),
                        SharedPreferencesUpdatePromptStore(activity)
                    ).markOptionalPromptShown(decision)
                    decision.toString()
                }
                activity.upDateFromGooglePlay()
                dialog.dismiss()
            }
            1 -> { // 點選取消更新時。
                // Cancelling records the decision in the same way as confirming, so both answers
                // count as the prompt having been shown.
                activity.homeViewModel.pendingOptionalUpdateDecision?.let { decision ->
                    AppUpdatePromptPolicy(
                        Clock.system(HomeViewModel.TAIPEI_ZONE_ID),
                        SharedPreferencesUpdatePromptStore(activity)
                    ).markOptionalPromptShown(decision)
                    decision.toString()
                }
                // Dismissing fires the UpdateDialogDismissListener attached by
                // HomeActivityObserver, which resets isUpdateDialogShowing.
                dialog.dismiss()
            }
            else -> {
                // The forced path records no prompt decision before opening the store.
                activity.upDateFromGooglePlay()
                dialog.dismiss()
            }
        }
    }
}
