/*
 * Starts one ad load for a model, tagged with a load sequence so that late results and timers from
 * superseded loads do nothing. It skips the load if the sequence has changed, the model already
 * has a view, or the model is no longer in the adapter's list. Before requesting the ad, it arms a
 * main-thread timeout. If the model is still loading without a view when the timeout fires, it
 * switches to a fallback ad code and reloads, or else defers to the adapter's retry.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.utils.ADUtil

internal class DfpAdLoadAction(
    private val loadSequence: Int,
    private val model: ADModel,
    private val holder: NewsDetailAdapter.DFPAdViewHolder?,
    private val adapter: NewsDetailAdapter,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        if (model.adLoadSequence != loadSequence) return
        if (model.adView != null) return
        val postLoadPosition = adapter.findAdModelPosition(model)
        if (postLoadPosition == -1) {
            model.isAdViewLoading = false
            return
        }
        // Give up on this load after 30 seconds and fall back or retry
        Handler(Looper.getMainLooper()).postDelayed({
            if (model.adLoadSequence != loadSequence) return@postDelayed
            if (model.adView == null && model.isAdViewLoading) {
                val timeoutPos = adapter.findAdModelPosition(model)
                if (timeoutPos == -1) {
                    model.isAdViewLoading = false
                } else {
                    // The logged position is 1-based.
                    Log.w("NewsDetailAdapter", "[AD] timeout pos=${timeoutPos + 1} adCode=${model.adCode} reason=$reason seq=$loadSequence")
                    val switched = NewsDetailAdapter.switchToNextFallbackAdCode(model, "timeout_$reason")
                    if (switched) {
                        adapter.loadDfpAdIfNeeded(model, holder, "fallback_timeout_$reason")
                    } else {
                        adapter.retryAdLoadIfPossible(model, timeoutPos, holder, "timeout_$reason")
                    }
                }
            }
        }, 30000)
        val adUtil = ADUtil.getInstance(adapter.mContext)
        adUtil.getDFP(model, DfpAdListener(loadSequence, model, holder, adapter, reason))
    }
}
