/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's initialization listener (not served by the registry).
 */
package com.google.android.libraries.ads.mobile.sdk.initialization

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(initializationStatus: InitializationStatus)
}
