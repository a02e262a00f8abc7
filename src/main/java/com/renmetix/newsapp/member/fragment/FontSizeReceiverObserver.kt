package com.renmetix.newsapp.member.fragment

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Unregisters the member centre's font size receiver when its view is destroyed (the member
 * centre's copy of newsdetail.FontSizeReceiverObserver).
 */
class FontSizeReceiverObserver(private val context: Context, private val fragment: MemberCenterFragment) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            context.unregisterReceiver(fragment.sFontSizeChangeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.sFontSizeChangeReceiver = null
    }
}
