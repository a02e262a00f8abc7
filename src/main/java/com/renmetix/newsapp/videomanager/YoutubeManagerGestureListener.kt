/*
 * Gesture callbacks for the YouTube controller, fed by the detector in
 * PlayerControllerTouchListener. A double tap seeks 10 seconds forward or back from startPoint
 * depending on the tap's horizontal zone, or toggles playback. A scroll pauses the player and
 * turns the drag distance into a previewed seek time in scrollingTimeResult, which the touch
 * listener applies on ACTION_UP.
 */
package com.renmetix.newsapp.videomanager

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class YoutubeManagerGestureListener(
    private val manager: YoutubeManager
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true on down lets the detector go on to report scrolls and double taps for this
     * gesture.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    // Right third seeks forward, left third seeks back, otherwise toggles playback.
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // In this method currentTime holds videoDurationFloat, which caps forward seeks.
        val totalWidth = (manager.vController?.parent as View).width
        val currentTime = manager.videoDurationFloat
        // With zero duration no seek target can be bounded, so a double tap only toggles play and
        // pause.
        if (currentTime == 0f) {
            if (manager.isPlay) {
                manager.isPlayManager(false)
            } else {
                manager.isPlayManager(true)
            }
        } else {
            val timePlus = manager.startPoint + 10
            val timeMinus = manager.startPoint - 10

            when {
                // Zones use integer division: with width 1080 the right zone is x ≥ 720 and the
                // left zone is x ≤ 360. Example: startPoint 55 with duration 60 gives timePlus 65,
                // which is not below 60, so the next branch seeks to 60.
                timePlus < currentTime && e.x >= totalWidth / 3 * 2 -> {
                    manager.vYoutubePlayer?.seekTo(timePlus)
                    manager.vYoutubePlayer?.play()
                }
                timePlus >= currentTime && e.x >= totalWidth / 3 * 2 -> {
                    manager.vYoutubePlayer?.seekTo(currentTime)
                    manager.vYoutubePlayer?.play()
                }
                timeMinus <= 0 && e.x <= totalWidth / 3 -> {
                    manager.vYoutubePlayer?.seekTo(0f)
                    manager.vYoutubePlayer?.play()
                }
                // Example: startPoint 25 gives timeMinus 15, which lies within 1 to the duration,
                // so the player seeks to 15.
                timeMinus.toDouble() in 1.0..currentTime.toDouble() && e.x <= totalWidth / 3 -> {
                    manager.vYoutubePlayer?.seekTo(timeMinus)
                    manager.vYoutubePlayer?.play()
                }
                // Taps in the middle third, or any case no seek branch matches, toggle playback.
                manager.isPlay -> {
                    manager.isPlayManager(false)
                }
                else -> {
                    manager.isPlayManager(true)
                }
            }
        }

        return true
    }

    // Horizontal drag maps to a seek position previewed on the seek bar and cover.
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (e1 != null) {
            manager.vYoutubePlayer?.pause()
            manager.vYoutubeControllerBar?.visibility = View.VISIBLE
            manager.vYoutubePlay?.visibility = View.INVISIBLE
            manager.vYoutubeMute?.visibility = View.INVISIBLE
            manager.vYoutubeFullScreen?.visibility = View.INVISIBLE

            val currentTime = manager.startPoint
            // Example: a 300-second video gives a density of 0.2 seconds per pixel, so a 150-pixel
            // drag right from startPoint 100 previews 130.
            val density = manager.videoDurationFloat / 1500
            val duration = currentTime + density * (e2.x - e1.x)
            manager.scrollingTimeResult = duration

            manager.vYoutubePlayerSeekBar?.seekBar?.progress = duration.toInt()

            val scrollWidth = (manager.vVideoCover?.parent as View).width.toFloat()
            if (manager.videoDurationFloat != 0f) {
                // Sizes the cover as a fraction of its parent: 130 of 300 seconds on a 1080-pixel
                // parent gives a width of 468.
                manager.vVideoCover?.layoutParams?.width =
                    (manager.scrollingTimeResult!! / manager.videoDurationFloat * scrollWidth).toInt()
            }
            manager.vVideoCover?.visibility = View.VISIBLE
        }
        // The flag is set even when e1 is null, so ACTION_UP still takes the drag-finish path.
        manager.mIsScrolling = true
        return true
    }
}
