/*
 * Implements the YouTube player's fullscreen callbacks with empty bodies, so entering or exiting
 * fullscreen does nothing here.
 */
package com.renmetix.newsapp.videomanager

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class YoutubeManagerFullscreenListener : FullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {

    }

    override fun onExitFullscreen() {
    }
}
