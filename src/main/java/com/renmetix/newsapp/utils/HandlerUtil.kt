/*
 * Shares one Handler bound to the main Looper for posting to the UI thread.
 */
package com.renmetix.newsapp.utils

import android.os.Handler
import android.os.Looper

object HandlerUtil {
    val handler: Handler = Handler(Looper.getMainLooper())
}
