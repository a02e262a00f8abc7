/*
 * WebViewClient for the YouTube player's WebView. When the renderer process dies, it logs whether
 * the renderer crashed, has YoutubeManager clean up the view and clears the player reference.
 * Returning true marks the loss as handled.
 */
package com.renmetix.newsapp.videomanager

import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

class YoutubeManagerWebViewCrashHandler(
    private val manager: YoutubeManager
) : WebViewClient() {

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        Log.e(
            "YoutubeManager",
            "YouTubePlayer WebView renderer gone. didCrash=${detail.didCrash()}"
        )
        manager.cleanupWebView(view)
        manager.vYoutubePlayer = null
        return true
    }
}
