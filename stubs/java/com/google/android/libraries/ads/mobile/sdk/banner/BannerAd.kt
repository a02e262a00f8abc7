/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's loaded banner (not served by the registry).
 * The stand-in AdView never loads one.
 */
package com.google.android.libraries.ads.mobile.sdk.banner

interface BannerAd {
    var adEventCallback: BannerAdEventCallback?

    fun destroy()
}
