/*
 * Host callbacks for navigation, play/pause taps and video end events.
 */
package com.renmetix.newsapp.videomanager

interface VideoInterFace {
    fun onNavBack()
    fun onNavLiveList()
    fun playPauseOnClick(isPlayPause: Pair<Boolean, Boolean>)
    fun onVideoEnd(position: Int)
}
