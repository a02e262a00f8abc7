package com.renmetix.newsapp.utils.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * Receives the "FONT_CHANGE" broadcast the font size setting sends and tells the listener, held
 * weakly so a registration on the application context does not keep a screen alive.
 */
class FontSizeChangeReceiver(private val listener: WeakReference<out OnFontSizeChange>) : BroadcastReceiver() {

    interface OnFontSizeChange {
        fun onFontChange()
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener.get()?.onFontChange()
    }
}
