/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's banner size (not served by the registry).
 */
package com.google.android.libraries.ads.mobile.sdk.banner

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
