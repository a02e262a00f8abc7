/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK (com.google.android.libraries.ads.mobile.sdk),
 * which the registry does not serve: an empty banner view that loads no ads. Every load answers
 * "no fill" through the callback, on the main thread. Ads are not rebuilt.
 */
package com.google.android.libraries.ads.mobile.sdk.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

open class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun loadAd(adRequest: BannerAdRequest, adLoadCallback: AdLoadCallback<BannerAd>) {
        Handler(Looper.getMainLooper()).post {
            adLoadCallback.onAdFailedToLoad(LoadAdError(LoadAdError.ErrorCode.NO_FILL, "No fill (stand-in SDK)"))
        }
    }

    fun destroy() {
        removeAllViews()
    }
}
