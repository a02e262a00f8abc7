/*
 * Acts only once added to a lifecycle: on destroy it unregisters through the given context, then
 * nulls the fragment's field so no stale receiver is kept.
 */
package com.renmetix.newsapp.newsdetail

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Unregisters the fragment's font size receiver when the lifecycle is destroyed.
 */
class FontSizeReceiverObserver(private val context: Context, private val fragment: NewsDetailFragment) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch only prints it, so the field below is still cleared.
            context.unregisterReceiver(fragment.sFontSizeChangeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.sFontSizeChangeReceiver = null
    }
}
