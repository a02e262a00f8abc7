/*
 * Turns bottom bar taps into navigation and starts the consent form flow. Each known tab logs two
 * analytics events, one under "置底導航列" and one under "footer". It then updates the view model's
 * hideWaterMark flag and navigates. The member tab hides the watermark, and the other tabs reset
 * the status bar colour and show the watermark again. After consent info updates, a
 * ConsentFormDismissHandler is either called directly or handed to a form load, so its cover ad
 * logic runs on both paths.
 */
package com.renmetix.newsapp.home

import android.view.MenuItem
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzcz
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NavigationDirections
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.StatusBarUtil

class HomeActivityListener(private val activity: HomeActivity) :
    NavigationBarView.OnItemSelectedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /* 當選單被點擊時 */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning true marks the tapped item as selected. Unknown ids return false, so the bar
        // keeps its current selection.
        when (item.itemId) {
            R.id.home -> {
                GAManager.logEvent(
                    "置底導航列",
                    hashMapOf(
                        "動作" to "新聞",
                    )
                )
                GAManager.logEvent(
                    "footer",
                    hashMapOf(
                        "category" to "新聞"
                    )
                )
                // The status bar is recoloured only when getInstance returns non-null, but the
                // instance itself is not used inside the block.
                StatusBarUtil.getInstance()?.let {
                    StatusBarUtil.setStatusBar(
                        activity.window, R.color.color_FE244F
                    )
                }
                // Setting false undoes the true that the member tab writes, so the watermark can
                // show again on this tab.
                activity.homeViewModel.hideWaterMark.value = false
                // Navigates by a raw destination id rather than generated directions.
                activity.findNavController().navigate(ActionOnlyNavDirections(2131361924))
                return true
            }
            R.id.project -> {
                GAManager.logEvent(
                    "置底導航列", hashMapOf(
                        "動作" to "專題"
                    )
                )
                GAManager.logEvent(
                    "footer",
                    hashMapOf(
                        "category" to "專題"
                    )
                )
                StatusBarUtil.getInstance()?.let {
                    StatusBarUtil.setStatusBar(
                        activity.window, R.color.color_FE244F
                    )
                }
                activity.homeViewModel.hideWaterMark.value = false
                activity.findNavController().navigate(ActionOnlyNavDirections(2131361926))
                return true
            }
            R.id.program -> {
                GAManager.logEvent(
                    "置底導航列",
                    hashMapOf(
                        "動作" to "節目",
                    )
                )
                GAManager.logEvent(
                    "footer",
                    hashMapOf(
                        "category" to "節目"
                    )
                )
                StatusBarUtil.getInstance()?.let {
                    StatusBarUtil.setStatusBar(
                        activity.window, R.color.color_FE244F
                    )
                }
                activity.homeViewModel.hideWaterMark.value = false
                // The programme tab is the only one that uses generated directions, passing false
                // as its argument.
                activity.findNavController().navigate(
                    NavigationDirections.bottomBarToProgramme(
                        false
                    )
                )
                return true
            }
            R.id.video -> {
                GAManager.logEvent(
                    "置底導航列", hashMapOf(
                        "動作" to "影音"
                    )
                )
                GAManager.logEvent(
                    "footer",
                    hashMapOf(
                        "category" to "影音"
                    )
                )
                StatusBarUtil.getInstance()?.let {
                    StatusBarUtil.setStatusBar(
                        activity.window, R.color.color_FE244F
                    )
                }
                activity.homeViewModel.hideWaterMark.value = false
                activity.findNavController().navigate(ActionOnlyNavDirections(2131361927))
                return true
            }
            R.id.mine -> {
                GAManager.logEvent(
                    "置底導航列", hashMapOf(
                        "動作" to "會員"
                    )
                )
                GAManager.logEvent(
                    "footer",
                    hashMapOf(
                        "category" to "會員"
                    )
                )
                // The member tab hides the watermark view directly as well as setting the flag,
                // and it leaves the status bar colour unchanged.
                activity.binding.imgHomeWaterMark.visibility = View.GONE
                activity.homeViewModel.hideWaterMark.value = true
                activity.findNavController().navigate(ActionOnlyNavDirections(2131361923))
                return true
            }
            else -> return false
        }
    }

    /* 確認結束時 */
    override fun onConsentInfoUpdateSuccess() {
        activity.consentInformation.consentStatus
        activity.consentInformation.isConsentFormAvailable
        val dismissListener = ConsentFormDismissHandler(activity)
        val umpConsentManager = zza.zza(activity)
        // When ads can already be requested, the handler is called with a null error, so no form
        // is loaded and the cover ad check runs at once.
        if (umpConsentManager.zzb().canRequestAds()) {
            dismissListener.onConsentFormDismissed(null)
            return
        }
        umpConsentManager.zzd().zzc()
        val consentFormLoader = umpConsentManager.zzc()
        zzcz.zza()
        // Otherwise a form load is started with the handler passed both as the listener argument
        // and as the dismiss callback, so closing the form leads to the same cover ad check.
        consentFormLoader.zzb(
            zzbo(activity, dismissListener),
            dismissListener::onConsentFormDismissed,
            true
        )
    }
}
