/*
 * Runs when the consent form closes, or straight away when no form is needed. It logs any form
 * error and then shows the cover ad only when teaching is handled, the call did not come from the
 * night-mode switch, and neither teaching flag is false.
 */
package com.renmetix.newsapp.home

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissHandler(private val activity: HomeActivity) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.let {
            Log.e(
                "HomeActivity",
                "loadUmpConsentInfo:FORM ERROR:${formError.message}"
            )
        }
        if (activity.hasHandledTeaching && !activity.fromNightModeSwitchPref) { // 教學已處理且非切換夜間模式時，才彈出廣告。
            // A null teaching flag passes this check because only an explicit false blocks the ad.
            if (activity.isTotalTeachingShowed != false &&
                activity.isHighlightTipTeachingShowed != false
            ) {
                activity.showCoverAd()
            }
        }
    }
}
