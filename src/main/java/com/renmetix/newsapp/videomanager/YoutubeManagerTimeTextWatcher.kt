/*
 * Keeps the combined time label in step with playback. Each change to the watched text rewrites
 * vTimeBar as the seek bar's current-time text, a slash, and the manager's videoDuration, for
 * example "1:05 / 3:20".
 */
package com.renmetix.newsapp.videomanager

import android.text.Editable
import android.text.TextWatcher

class YoutubeManagerTimeTextWatcher(private val youtubeManager: YoutubeManager) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        with(youtubeManager) {
            // Reads the text view directly instead of the changed charSequence, so the label shows
            // what the seek bar displays.
            val current = vYoutubePlayerSeekBar?.videoCurrentTimeTextView?.text.toString()
            vTimeBar?.text = "$current / $videoDuration"
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
