/*
 * Handler-posted runnable whose id selects one update to YoutubeManager state. The updates are:
 * toggling or hiding the controller bar, resuming playback depending on fullscreen, restoring
 * buttons hidden by a drag, and syncing the fallback WebView's playing, ready, ended and paused
 * states. An unmatched id hides the first progress bar and shows the play icon.
 */
package com.renmetix.newsapp.videomanager

import android.view.View
import com.renmetix.newsapp.R

class YoutubeManagerRunnable(
    private val manager: YoutubeManager,
    private val id: Int
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                // Flips isStateController, showing the bar gray or hiding it transparent, then
                // clears isDoubleClicked.
                var stateController = manager.isStateController
                val activity = manager.mActivity

                if (stateController) {
                    manager.isStateController = false
                    manager.vYoutubeControllerBar?.visibility = View.INVISIBLE
                    manager.vYoutubeControllerBar?.setBackgroundColor(activity.getColor(com.renmetix.newsapp.R.color.transparent))
                } else {
                    manager.isStateController = true
                    manager.vYoutubeControllerBar?.visibility = View.VISIBLE
                    manager.vYoutubeControllerBar?.setBackgroundColor(activity.getColor(com.renmetix.newsapp.R.color.gray))
                }
                manager.isDoubleClicked = false
            }

            1 -> {
                // Works once per request: the flag is cleared before the fullscreen check, so a
                // repeated post does nothing.
                if (!manager.pendingFullscreenResume) return
                manager.pendingFullscreenResume = false

                if (VideoPlayCallback.isFullScreen) {
                    val player = manager.vYoutubePlayer ?: return
                    player.play()
                }
            }

            2 -> {
                // The counterpart to id 1, it plays only when not in fullscreen.
                if (!VideoPlayCallback.isFullScreen) {
                    manager.vYoutubePlayer?.play()
                }
            }

            3 -> {
                manager.isScreenControllerRunnable = false
                manager.vYoutubeControllerBar?.visibility = View.INVISIBLE
                manager.isStateController = false
            }

            4 -> {
                manager.vYoutubePlay?.visibility = View.VISIBLE
                manager.vYoutubeMute?.visibility = View.VISIBLE
                manager.vYoutubeFullScreen?.visibility = View.VISIBLE
            }

            // The fallback reports playback, so the state is marked playing with no user pause and
            // the screen is kept on.
            5 -> {
                manager.isFallbackWebViewReady = true
                manager.isPlay = true
                manager.desiredPlayState = true
                manager.isUserPaused = false
                manager.updateKeepScreenOn(true)
            }

            6 -> {
                manager.isFallbackWebViewReady = true
                manager.applyFallbackMuteState(manager.isMute)
                // Once the fallback is ready, it reapplies the current mute state and any playback
                // state queued before readiness.
                manager.pendingFallbackPlaybackState?.let(manager::applyFallbackPlaybackState)
            }

            7 -> {
                manager.isFallbackWebViewReady = true
                manager.desiredPlayState = false
                manager.isPlay = false
                manager.updateKeepScreenOn(false)
                // Playback ended, so the screen may sleep and the item's position is reported to
                // videoInterFace.
                manager.videoInterFace?.onVideoEnd(manager.position)
            }

            8 -> {
                manager.isFallbackWebViewReady = true
                // A pause counts as the user's only when it comes neither from a transient detach
                // nor from a lifecycle pause. isUserPaused is set only if the player was playing.
                if (!manager.isTransientDetached && !manager.isLifecyclePaused) {
                    manager.desiredPlayState = false
                    if (manager.isPlay) {
                        manager.isUserPaused = true
                    }
                }
                manager.isPlay = false
                manager.updateKeepScreenOn(false)
            }

            else -> {
                manager.firstProgressBar?.visibility = View.GONE
                manager.vPlayIcon?.setImageResource(R.drawable.ic_play_video)
            }
        }
    }
}
