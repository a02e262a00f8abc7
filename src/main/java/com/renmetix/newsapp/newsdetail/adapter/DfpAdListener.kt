/*
 * Receives the result of one ad load. It applies the result only while the model's load sequence
 * still equals the one captured at the start, and destroys views from superseded loads. A loaded
 * view is stored on the model once, then attached to the holder if it still shows that model;
 * otherwise the model's row is rebound. On failure the next fallback ad code is loaded if there is
 * one; otherwise the adapter's retry takes over.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.util.Log

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.utils.ADUtilListener
import com.renmetix.newsapp.utils.safeDestroyAdView

internal class DfpAdListener(
    private val loadSequence: Int,
    private val adModel: ADModel,
    private val holder: NewsDetailAdapter.DFPAdViewHolder?,
    private val adapter: NewsDetailAdapter,
    private val reason: String
) : ADUtilListener() {
    override fun initDFPAD(adView: AdView?) {
        if (adView == null) return DFPADFail()
        if (adModel.adLoadSequence != loadSequence) {
            safeDestroyAdView(adView)
            return
        }
        adModel.isAdViewLoading = false
        adModel.adLoadRetryCount = 0
        if (adModel.adView == null) {
            adModel.adView = adView
        } else if (adModel.adView !== adView) {
            safeDestroyAdView(adView)
            return
        }
        val postLoadPosition = adapter.findAdModelPosition(adModel)
        if (holder != null && adapter.isHolderBoundToAdModel(holder, adModel)) {
            adapter.attachDfpAdToHolder(holder, adView)
        } else if (postLoadPosition != -1) {
            adapter.notifyItemChanged(postLoadPosition)
        }
    }

    override fun DFPADFail() {
        if (adModel.adLoadSequence != loadSequence) return
        adModel.isAdViewLoading = false
        val postLoadPosition = adapter.findAdModelPosition(adModel)
        // A model that is no longer in the list is neither reloaded nor retried.
        if (postLoadPosition == -1) return
        Log.e("NewsDetailAdapter", "DFP Ad failed to load at position $postLoadPosition")
        val switchedAdCode = NewsDetailAdapter.switchToNextFallbackAdCode(adModel, "load_failed_$reason")
        if (switchedAdCode) {
            adapter.loadDfpAdIfNeeded(adModel, holder, "fallback_$reason")
        } else {
            adapter.retryAdLoadIfPossible(adModel, postLoadPosition, holder, "load_failed_$reason")
        }
    }
}
