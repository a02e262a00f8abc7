/*
 * The article's banner helpers, written from their use in NewsDetailFragment and NewsDetailAdapter
 * on top of ADUtil.getDFP: NewsAdCallbacksOrNull carries the load callbacks, AdsUtil.resolveAdInstance
 * and AdMobUtils.loadDfpBigAd load one DFP banner of an ADModel, NewsAdDescriptor builds the footer
 * banner of a preset size.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.view.ViewGroup
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.renmetix.newsapp.been.news.ADModel

class NewsAdCallbacksOrNull(
    val onLoadSuccess: () -> Unit,
    val onLoadFailure: (LoadAdError) -> Unit
)

enum class NewsAdPresets(val adSize: AdSize) {
    BANNER_FOOTER(AdSize.BANNER)
}

object NewsAdDescriptor {
    /**
     * A banner of the preset's size for adCode, loading into container's width; null when there is
     * no ad code.
     */
    fun adaptiveResponsiveOrNull(
        context: Context,
        container: ViewGroup,
        adCode: String?,
        adCodeParameters: String?,
        preset: NewsAdPresets,
        callbacks: NewsAdCallbacksOrNull
    ): Result<AdView>? {
        if (adCode.isNullOrBlank()) return null
        return runCatching {
            val adView = AdView(context)
            adView.loadAd(
                BannerAdRequest.Builder(adCode, preset.adSize).build(),
                object : AdLoadCallback<BannerAd> {
                    override fun onAdLoaded(ad: BannerAd) = callbacks.onLoadSuccess()
                    override fun onAdFailedToLoad(adError: LoadAdError) = callbacks.onLoadFailure(adError)
                }
            )
            adView
        }
    }
}

object AdsUtil {
    fun resolveAdInstance(
        context: Context,
        adModel: ADModel,
        callbacks: NewsAdCallbacksOrNull,
        successCallback: (AdView) -> Unit
    ) {
        ADUtil.getInstance(context).getDFP(adModel, object : ADUtilListener() {
            override fun initDFPAD(adManagerAdView: AdView?) {
                if (adManagerAdView == null) return DFPADFail()
                callbacks.onLoadSuccess()
                successCallback(adManagerAdView)
            }

            override fun DFPADFail() {
                callbacks.onLoadFailure(LoadAdError(LoadAdError.ErrorCode.NO_FILL, "DFP load failed: ${adModel.adCode}"))
            }
        })
    }
}

object AdMobUtils {
    /**
     * Loads the model's big DFP banner into model.adView.
     */
    fun loadDfpBigAd(context: Context, model: ADModel, onLoaded: () -> Unit, onFailed: (LoadAdError?) -> Unit) {
        ADUtil.getInstance(context).getDFP(model, object : ADUtilListener() {
            override fun initDFPAD(adManagerAdView: AdView?) {
                if (adManagerAdView == null) return onFailed(null)
                model.adView = adManagerAdView
                onLoaded()
            }

            override fun DFPADFail() = onFailed(null)
        })
    }
}
