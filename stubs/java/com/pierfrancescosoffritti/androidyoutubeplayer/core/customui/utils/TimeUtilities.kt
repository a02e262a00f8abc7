/*
 * Stand-in for android-youtube-player's custom-ui artifact (not served by the registry):
 * formats seconds as m:ss (the library's format).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils

import java.util.Locale

object TimeUtilities {
    @JvmStatic
    fun formatTime(timeInSeconds: Float): String {
        val minutes = (timeInSeconds / 60).toInt()
        val seconds = (timeInSeconds % 60).toInt()
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }
}
