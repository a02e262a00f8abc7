/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's load error (not served by the registry).
 */
package com.google.android.libraries.ads.mobile.sdk.common

class LoadAdError(val code: Int, val message: String) {
    object ErrorCode {
        const val NO_FILL = 3
    }

    override fun toString(): String = "LoadAdError(code=$code, message=$message)"
}
