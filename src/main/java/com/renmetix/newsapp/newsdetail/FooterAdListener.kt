/*
 * Handles the outcomes of a footer ad load. A failure asks the fragment to retry with the reason
 * "load_failed". A loaded view is kept only while the fragment is added, still has its binding and
 * footer container, and holds no other ad.
 */
package com.renmetix.newsapp.newsdetail

import android.view.Gravity
import android.widget.RelativeLayout
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.renmetix.newsapp.utils.ADUtilListener
import com.renmetix.newsapp.utils.safeDestroyAdView

/**
 * Attaches the loaded footer ad to the fragment, or destroys it when it can no longer be shown.
 */
class FooterAdListener(private val fragment: NewsDetailFragment) : ADUtilListener() {
    override fun DFPADFail() {
        fragment.retryFooterAdLoadIfPossible("load_failed")
    }

    override fun initDFPAD(footerAdView: AdView?) {
        if (footerAdView == null) return
        val container: RelativeLayout? = fragment.footerLayout
        // With the fragment detached or its view gone, the ad can't be shown, so it is destroyed
        // rather than left alive.
        if (!fragment.isAdded || fragment._binding == null || container == null) {
            safeDestroyAdView(footerAdView)
            return
        }
        val currentFooterAdView = fragment.footerAdView
        // Another ad already owns the footer, so this late arrival is destroyed. The same instance
        // passes and is re-attached.
        if (currentFooterAdView != null && currentFooterAdView !== footerAdView) {
            safeDestroyAdView(footerAdView)
            return
        }
        fragment.footerAdView = footerAdView
        fragment.footerAdLoadRetryCount = 0
        container.gravity = Gravity.CENTER_HORIZONTAL
        fragment.attachAdToContainer(container, footerAdView)
    }
}
