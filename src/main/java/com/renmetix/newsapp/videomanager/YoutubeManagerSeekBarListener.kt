/*
 * Forwards each seek-bar seek to YoutubeManager's player, then sets isStateController, calls
 * showFullScreenHandler and stores the seek time as startPoint.
 */
package com.renmetix.newsapp.videomanager

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBarListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class YoutubeManagerSeekBarListener(private val youtubeManager: YoutubeManager) : YouTubePlayerSeekBarListener {
    override fun seekTo(time: Float) {
        with(youtubeManager) {

            vYoutubePlayer?.seekTo(time)
            isStateController = true
            showFullScreenHandler()
            startPoint = time

        }
    }
}
