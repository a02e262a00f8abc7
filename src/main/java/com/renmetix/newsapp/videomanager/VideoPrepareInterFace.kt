/*
 * Callbacks signalling that a video is prepared and an ad finished.
 */
package com.renmetix.newsapp.videomanager

interface VideoPrepareInterFace {
    fun onVideoPrepare()
    fun onAdFinish(finish: Boolean, full: Boolean)
}
