/*
 * A Runnable that carries up to three objects and an int, and picks its work from classId, which
 * the public constructor used sets. Kind 0 is the delayed ad retry from DfpAdListener and asks the
 * adapter to rebind one position. Kind 1 runs one Uploader step for a TransportContext and calls
 * the supplied callback at the end, even when the step throws.
 */
package com.renmetix.newsapp.news.list

import ads_mobile_sdk.`my0$$ExternalSyntheticLambda0`

import android.net.ConnectivityManager

import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.`DialogPresenter$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.renmetix.newsapp.been.news.ADModel

class NewsListAdapterSyntheticLambda0 private constructor(
    private val classId: Int,
    val capturedOwner: Any?,
    val capturedTarget: Any?,
    val capturedPayload: Any?,
    val capturedInt: Int
) : Runnable {

    /**
     * In kind 0 the holder is the target, the ADModel is the payload and the adapter position is
     * the int.
     */
    constructor(
        newsListAdapter: NewsListAdapter,
        viewHolder: RecyclerView.ViewHolder,
        adModel: ADModel,
        i: Int
    ) : this(0, newsListAdapter, viewHolder, adModel, i)

    /**
     * Kind 1 stores the callback as the payload and the attempt number as the int, so the argument
     * order differs from the field order.
     */
    constructor(
        uploader: Uploader,
        transportContext: TransportContext,
        attemptNumber: Int,
        callback: Runnable
    ) : this(1, uploader, transportContext, callback, attemptNumber)

    override fun run() {
        val payload = this.capturedPayload
        val target = this.capturedTarget
        val owner = this.capturedOwner
        when (this.classId) {
            0 -> {
                val newsListAdapter = owner as NewsListAdapter
                val adHolder = target as NewsListAdapter.DFPAdViewHolder
                val it = payload as ADModel
                // The row is left alone if it has been recycled to another model, or if the model
                // already received an ad view.
                if (NewsListAdapter.`_access$isHolderBoundToAdModel`(newsListAdapter, adHolder, it) && it.adView == null) {
                    newsListAdapter.notifyItemChanged(this.capturedInt)
                    return
                }
                return
            }
            else -> {
                val uploader = owner as Uploader
                val transportContext = target as TransportContext
                val i = this.capturedInt
                val runnable = payload as Runnable
                val guard = uploader.guard
                try {
                    val eventStore = uploader.eventStore
                    guard.runCriticalSection(`my0$$ExternalSyntheticLambda0`(eventStore, 12))
                    val activeNetworkInfo = (uploader.context.getSystemService("connectivity") as ConnectivityManager?)!!.activeNetworkInfo
                    // Without a connected network, the step runs a second guarded section instead
                    // of logAndUpdateState.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        guard.runCriticalSection(`DialogPresenter$$ExternalSyntheticLambda0`(uploader, transportContext, i))
                    } else {
                        uploader.logAndUpdateState(transportContext, i)
                    }
                } catch (e: SynchronizationException) {
                    // A synchronization failure reschedules the same context with the attempt
                    // number raised by one; for example, attempt 2 becomes 3.
                    uploader.workScheduler.schedule(transportContext, i + 1)
                } finally {
                    runnable.run()
                }
            }
        }
    }
}
