/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's load callback (not served by the registry).
 */
package com.google.android.libraries.ads.mobile.sdk.common

interface AdLoadCallback<T> {
    fun onAdLoaded(ad: T) {}

    fun onAdFailedToLoad(adError: LoadAdError) {}
}
