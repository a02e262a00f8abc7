package com.yh.dbj.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewBindingClearObserver(private val delegate: FragmentViewBindingDelegate<*>) :
    DefaultLifecycleObserver {
    // Observer fragment's view lifecycle, gets called multiple times
    override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the cache makes the next read bind the new view rather than the destroyed one.
        delegate.binding = null
    }
}
