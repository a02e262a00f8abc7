/*
 * Touch listener for the video controller overlays, which picks its manager by id: 0 means
 * YoutubeManager and any other value means ExoPlayerManager, and a mismatched manager throws
 * ClassCastException. Each event goes to the GestureDetector first, and an event it consumes
 * returns true. On ACTION_UP the listener checks the manager's mIsScrolling flag. If a drag-seek
 * was in progress, it finishes the drag: it resumes playback, stores startPoint and restores the
 * controller bar. Without a drag, the lift counts as a tap and goes to the manager's onClick with
 * its controller view.
 */
package com.renmetix.newsapp.videomanager

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.renmetix.newsapp.R

class PlayerControllerTouchListener(
    private val detector: GestureDetector,
    private val manager: View.OnClickListener,
    private val id: Int
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (id) {
            0 -> {
                val youtubeManager = manager as YoutubeManager
                // Keeps the parent from taking over the gesture, so horizontal drags reach the
                // detector instead of scrolling the container.
                view.parent.requestDisallowInterceptTouchEvent(true)

                if (detector.onTouchEvent(event)) {
                    return true
                }

                if (event.action == MotionEvent.ACTION_UP) {
                    val startPoint: Float
                    val isScrolling = youtubeManager.mIsScrolling
                    val activity = youtubeManager.mActivity

                    if (isScrolling) {
                        youtubeManager.mIsScrolling = false
                        // Relies on onScroll having stored scrollingTimeResult before mIsScrolling
                        // was set.
                        youtubeManager.vYoutubePlayer?.seekTo(youtubeManager.scrollingTimeResult!!)
                        youtubeManager.vYoutubePlayer?.play()
                        val currentTime = youtubeManager.vYoutubePlayerSeekBar?.videoCurrentTimeTextView?.text.toString()
                        val duration = "$currentTime / ${youtubeManager.videoDuration}"
                        youtubeManager.vTimeBar?.text = duration

                        // Current time text is "mm:ss"
                        val timeComponents = currentTime.split(":")
                        // Example: "02:35" gives 2*60+35 = 155 seconds, and a missing seconds part
                        // counts as 0, but a non-numeric minutes part makes toFloat throw.
                        startPoint =
                            timeComponents[0].toFloat() * 60 +
                                (timeComponents.getOrNull(1)?.toFloatOrNull() ?: 0f)

                        youtubeManager.startPoint = startPoint
                        youtubeManager.vVideoCover?.visibility = View.INVISIBLE
                        // Id 4 shows the play, mute and fullscreen buttons again after 350 ms;
                        // onScroll hid them.
                        youtubeManager.handler.postDelayed(YoutubeManagerRunnable(youtubeManager, 4), 350)

                        // Restores the bar to match isStateController, gray when shown and
                        // transparent when hidden, the same pairing runnable id 0 uses.
                        if (youtubeManager.isStateController) {
                            youtubeManager.vYoutubeControllerBar?.visibility = View.VISIBLE
                            youtubeManager.vYoutubeControllerBar?.setBackgroundColor(activity.getColor(R.color.gray))
                        } else {
                            youtubeManager.vYoutubeControllerBar?.visibility = View.INVISIBLE
                            youtubeManager.vYoutubeControllerBar?.setBackgroundColor(activity.getColor(R.color.transparent))
                        }
                    } else {
                        youtubeManager.onClick(youtubeManager.vController)
                    }
                }

                return false
            }

            else -> {
                val exoPlayerManager = manager as ExoPlayerManager
                view.parent.requestDisallowInterceptTouchEvent(true)

                if (detector.onTouchEvent(event)) {
                    return true
                }

                if (event.action == MotionEvent.ACTION_UP) {
                    if (exoPlayerManager.mIsScrolling) {
                        exoPlayerManager.mIsScrolling = false
                        // Resumes or stays paused according to requestedPlaybackState rather than
                        // always playing.
                        exoPlayerManager.mPlayerView?.player?.playWhenReady =
                            exoPlayerManager.requestedPlaybackState
                        val startPoint = exoPlayerManager.mExoPlayer?.currentPosition
                        startPoint?.let { exoPlayerManager.startPoint = it }

                        if (exoPlayerManager.isStateController) {
                            exoPlayerManager.setControllerShow(true)
                        } else {
                            exoPlayerManager.setControllerShow(false)
                        }

                        exoPlayerManager.vVideoCover?.visibility = View.INVISIBLE
                    } else {
                        exoPlayerManager.onClick(exoPlayerManager.vExoPlayerController)
                    }
                }

                return false
            }
        }
    }
}
