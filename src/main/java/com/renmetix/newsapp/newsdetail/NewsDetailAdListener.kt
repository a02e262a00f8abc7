/*
 * Receives a loaded banner ad and either hands it to the fragment, which stores it as
 * contentAdView and attaches it to the detail ad container, or destroys it when the fragment is
 * detached, its binding is gone, or it already holds another ad.
 */
package com.renmetix.newsapp.newsdetail

import android.view.View
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.renmetix.newsapp.utils.ADUtilListener
import com.renmetix.newsapp.utils.safeDestroyAdView

// ---------------------------------------------------------------------------
// Ad listener
// ---------------------------------------------------------------------------
class NewsDetailAdListener(
    val fragment: NewsDetailFragment
) : ADUtilListener() {
    override fun initDFPAD(adView: AdView?) {
        if (adView == null) return
        // Fragment 已離開或 View 已銷毀時，直接銷毀廣告，避免資源洩漏。
        val safeBinding = fragment._binding
        if (!fragment.isAdded || safeBinding == null) {
            safeDestroyAdView(adView)
            return
        }

        // 已有另一顆廣告時，銷毀新送達的這顆，不覆蓋現有的。
        val existing = fragment.contentAdView
        // The check compares identity, so the same AdView delivered again is not a duplicate and
        // gets attached again.
        val isDuplicate = existing != null && existing !== adView
        if (isDuplicate) {
            safeDestroyAdView(adView)
            return
        }
        safeBinding.progressBarDetailLoad.visibility = View.GONE

        fragment.contentAdView = adView
        fragment.attachAdToContainer(
            safeBinding.flDetailAdLayout,
            adView
        )
    }
}
