/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's banner request (not served by the registry):
 * holds the ad unit id and size; nothing is requested from any server.
 */
package com.google.android.libraries.ads.mobile.sdk.banner

class BannerAdRequest private constructor(val adUnitId: String, val adSize: AdSize) {
    class Builder(private val adUnitId: String, private val adSize: AdSize) {
        fun build(): BannerAdRequest = BannerAdRequest(adUnitId, adSize)
    }
}
