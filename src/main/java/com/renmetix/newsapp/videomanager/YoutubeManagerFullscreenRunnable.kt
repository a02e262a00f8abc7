/*
 * Runnable that, for id 0, casts target to YoutubeManager and calls enterYoutubeFullScreen with
 * the stored flag. For any other id it casts target to an audio renderer event dispatcher and
 * reports the flag as a skip-silence change. A target of the wrong type throws ClassCastException.
 */
package com.renmetix.newsapp.videomanager

import androidx.media3.exoplayer.audio.AudioRendererEventListener

class YoutubeManagerFullscreenRunnable(
    private val id: Int,
    private val target: Any,
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val manager = target as YoutubeManager
                manager.enterYoutubeFullScreen(enabled)
            }

            else -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                // The dispatcher's listener is private: its public call posts the same notification
                dispatcher.skipSilenceEnabledChanged(enabled)
            }
        }
    }
}
