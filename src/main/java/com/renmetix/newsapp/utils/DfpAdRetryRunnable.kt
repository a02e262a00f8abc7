package com.renmetix.newsapp.utils

import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailAdapter

internal class DfpAdRetryRunnable(
        private val model : ADModel,
        private val position: Int,
        private val holder: NewsDetailAdapter.DFPAdViewHolder?,
        private val adapter: NewsDetailAdapter,
        private val tag: String
) : Runnable {
    override fun run() {
        if (model.adView != null) {
            return
        }

        when {
            // When the holder still shows this model, its current position is rebound. Otherwise a
            // model still in the list is reloaded without a holder, and a removed model is
            // dropped.
            holder != null && adapter.isHolderBoundToAdModel(holder, model) -> {
                val currentPosition = adapter.findAdModelPosition(model)
                if (currentPosition != -1) {
                    adapter.notifyItemChanged(currentPosition)
                }
            }
            adapter.findAdModelPosition(model) != -1 -> {
                adapter.loadDfpAdIfNeeded(model, null, "retry_$tag")
            }
        }
    }
}
