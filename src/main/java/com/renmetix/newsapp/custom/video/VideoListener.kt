package com.renmetix.newsapp.custom.video

/**
 * Told by the OLD VideoManager when its video starts or stops playing.
 */
interface VideoListener {
    fun onPlay()
    fun onPause()
}
