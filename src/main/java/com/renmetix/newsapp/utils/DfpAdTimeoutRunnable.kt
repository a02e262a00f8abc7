/*
 * Ends a DFP ad load that has not finished in time. If the load this timer was armed for is still
 * pending, it marks the load stopped and bumps the sequence. It then loads the next fallback ad
 * code, or hands over to the adapter's retry path.
 */
package com.renmetix.newsapp.utils

import android.util.Log

import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailAdapter

internal class DfpAdTimeoutRunnable(
        private val model: ADModel,
        private val sequence: Int,
        private val adapter: NewsDetailAdapter,
        private val tag: String,
        private val holder: NewsDetailAdapter.DFPAdViewHolder
) : Runnable {
    override fun run() {
        // A differing sequence means a newer load or a finished load has superseded this timer, so
        // it does nothing.
        if (!model.isAdViewLoading || model.adView != null || model.adLoadSequence != sequence) {
            return
        }

        val modelPosition = adapter.findAdModelPosition(model)
        model.isAdViewLoading = false
        model.adLoadSequence++
        Log.w("NewsDetailAdapter", "DFP load timeout. reason=$tag, position=$modelPosition, adCode=${model.adCode}")

        if (modelPosition == -1) {
            return
        }

        if (NewsDetailAdapter.switchToNextFallbackAdCode(model, "timeout_$tag")) {
            adapter.loadDfpAdIfNeeded(model, holder, "timeout_fallback_$tag")
        } else {
            adapter.retryAdLoadIfPossible(model, modelPosition, holder, "timeout_$tag")
        }
    }
}
