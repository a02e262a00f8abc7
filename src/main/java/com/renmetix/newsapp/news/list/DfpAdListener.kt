/*
 * Receives the result of a DFP ad load for one ADModel shown in a NewsListAdapter row. A failure
 * schedules a delayed rebind of that row through NewsListAdapterSyntheticLambda0. A success stores
 * the view in the model and attaches it only while the holder still shows that model.
 */
package com.renmetix.newsapp.news.list

import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.utils.ADUtilListener
import com.renmetix.newsapp.utils.safeDestroyAdView

/**
 * AdUtil ad listener
 */
class DfpAdListener(
    private val adModel: ADModel,
    private val adapter: NewsListAdapter,
    private val holder: RecyclerView.ViewHolder
) : ADUtilListener() {
    override fun DFPADFail() {
        // mark as not loading
        adModel.adViewLoading = false
        // There are at most two retries: the first waits 1500 ms and the second 3000 ms. A failure
        // after the second retry leaves the model without an ad view.
        if (adModel.adLoadRetryCount < 2) { // 最多重试2次
            adModel.adLoadRetryCount = adModel.adLoadRetryCount + 1
            (holder as NewsListAdapter.DFPAdViewHolder).bindingAdapterPosition.let { position ->
                if (position != RecyclerView.NO_POSITION) {
                    holder.itemView.postDelayed(
                        NewsListAdapterSyntheticLambda0(
                            adapter,
                            holder,
                            adModel,
                            position
                        ),
                        (1500 * adModel.adLoadRetryCount).toLong()
                    )
                }
            }
        }
    }

    override fun initDFPAD(adView: AdView) {
        adModel.adViewLoading = false
        // A success resets the retry count, so a later failure of the same model gets two retries
        // again.
        adModel.adLoadRetryCount = 0
        // Only the first view delivered for a model is kept and attached; a different view
        // arriving later is destroyed.
        if (adModel.adView == null) {
            adModel.adView = adView
        } else if (adModel.adView != adView) {
            // another ad view is already set on this model, so the newly loaded one is discarded
            adView.safeDestroyAdView()
            return
        }
        val holder = this.holder as NewsListAdapter.DFPAdViewHolder
        if (NewsListAdapter.`_access$isHolderBoundToAdModel`(
                adapter,
                holder,
                adModel
            )
        ) {
            adapter.attachDfpAdToHolder(holder, adView)
        }
    }
}
