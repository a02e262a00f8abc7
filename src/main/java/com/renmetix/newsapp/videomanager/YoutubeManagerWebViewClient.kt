/*
 * Handles loss of the WebView renderer for YoutubeManager. It logs whether the renderer crashed,
 * cleans up the dead view, drops the fallback reference if it points to that view, and resets the
 * fallback state. Returning true tells WebView the loss was handled, so the app process is not
 * killed.
 */
package com.renmetix.newsapp.videomanager

import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

class YoutubeManagerWebViewClient(private val youtubeManager: YoutubeManager) : WebViewClient() {
    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        Log.e(
            "YoutubeManager",
            "YouTube WebView renderer gone. didCrash=${detail.didCrash()}"
        )
        with(youtubeManager) {
            cleanupWebView(view)
            if (fallbackWebView === view) {
                fallbackWebView = null
            }
            mWebChromeClient = null
            isFallbackWebViewActive = false
            isFallbackWebViewReady = false
            pendingFallbackPlaybackState = null
        }
        return true
    }
}
