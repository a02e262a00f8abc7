/*
 * Relays a matching broadcast to one registered OnReceive listener; a later setReceiverListener
 * call replaces the earlier one, and nothing happens before one is set.
 */
package com.renmetix.newsapp.newsdetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

class DFPAdReceiver : BroadcastReceiver() {
    private var mOnReceive:OnReceive?=null
    fun setReceiverListener(onReceive: OnReceive) {
        mOnReceive = onReceive
    }
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null && !TextUtils.isEmpty(intent.action)) {
            // Matched ignoring case, against the action ShowCoverAdService sends.
            if (intent.action.equals("com.renmetix.newsapp.newsDetail", ignoreCase = true)){
                mOnReceive?.onDFPAdReceive()
            }
        }
    }
}
