/*
 * Stand-in for android-youtube-player's custom-ui artifact
 * (com.pierfrancescosoffritti.androidyoutubeplayer:custom-ui), which the registry does not serve:
 * the listener of YouTubePlayerSeekBar, told the time in seconds that the user seeks to.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views

fun interface YouTubePlayerSeekBarListener {
    fun seekTo(time: Float)
}
