/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's banner event callback (not served by the registry).
 */
package com.google.android.libraries.ads.mobile.sdk.banner

interface BannerAdEventCallback {
    fun onAdClicked() {}

    fun onAdDismissedFullScreenContent() {}

    fun onAdImpression() {}

    fun onAdShowedFullScreenContent() {}
}
