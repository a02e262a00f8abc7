/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's entry point (not served by the registry):
 * initialize() contacts nothing and reports completion on a background thread, as the SDK does.
 */
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(
        context: Context,
        initializationConfig: InitializationConfig,
        listener: OnAdapterInitializationCompleteListener?
    ) {
        Thread { listener?.onAdapterInitializationComplete(InitializationStatus()) }.start()
    }
}
