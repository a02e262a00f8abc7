/*
 * Receives the banner SDK's load result for one AdView and reports it to an ADUtilListener on the
 * main thread. It shares the isLoadFinished flag with the timeout and error paths in
 * ADUtil.loadDfpOnMain. Whichever path finishes first reports once and calls
 * ADUtil.completeDfpLoad to free the load slot.
 */
package com.renmetix.newsapp.utils

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import kotlin.jvm.internal.Ref

class DfpLoadCallback(
    private val adUtilListener: ADUtilListener,
    private val adView: AdView,
    private val isLoadFinished: Ref.BooleanRef
) : AdLoadCallback<BannerAd> {
    /**
     * Destroys the view before reporting, just as the timeout path does.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        ADUtil.mainHandler.post {
            if (!isLoadFinished.element) {
                isLoadFinished.element = true
                safeDestroyAdView(adView)
                adUtilListener.DFPADFail()
                ADUtil.completeDfpLoad()
            }
        }
    }

    override fun onAdLoaded(ad: BannerAd) {
        ad.adEventCallback = object : BannerAdEventCallback {
            override fun onAdClicked() {
            }

            override fun onAdDismissedFullScreenContent() {
            }

            override fun onAdImpression() {
            }

            override fun onAdShowedFullScreenContent() {
            }
        }
        // The listener receives the AdView, not the BannerAd. If the timeout has already fired,
        // the loaded ad is dropped.
        ADUtil.mainHandler.post {
            if (!isLoadFinished.element) {
                isLoadFinished.element = true
                adUtilListener.initDFPAD(adView)
                ADUtil.completeDfpLoad()
            }
        }
    }
}
