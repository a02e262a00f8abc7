/*
 * Provides a LifecycleOwner backed by a private LifecycleRegistry that nothing here moves past its
 * initial INITIALIZED state.
 */
package com.renmetix.newsapp.videomanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class TransientLifecycleOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = registry
}
