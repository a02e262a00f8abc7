/*
 * Provides a Fragment view binding that is created on first read from the fragment's view and then
 * cached. When the fragment is created, the delegate starts observing the fragment's view
 * lifecycle owner. It attaches a ViewBindingClearObserver to each new view lifecycle, and that
 * observer nulls the cache when the view is destroyed, so the next read binds the new view. The
 * delegate must exist before the fragment's onCreate, or this observer chain is never registered.
 */
package com.yh.dbj.util

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Public so ViewBindingClearObserver can reset it.
     */
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver { // register us with fragment lifecycle
            override fun onCreate(owner: LifecycleOwner) {
                // Observe the view lifecycle owner using the fragment's own lifecycle
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer {
                    it.lifecycle.addObserver(ViewBindingClearObserver(this@FragmentViewBindingDelegate))
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let {
            return it
        }

        val lifecycle = fragment.viewLifecycleOwnerLiveData.value?.lifecycle

        // This check fails only in the DESTROYED state. When no view lifecycle exists, lifecycle
        // is null, so the check passes and requireView throws instead.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == false) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
