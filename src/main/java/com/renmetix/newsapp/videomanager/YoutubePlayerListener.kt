/*
 * Turns YouTube player callbacks into state on the YoutubeManager passed to the constructor, which
 * holds all shared flags, views and the player reference, so every handler here reads and writes
 * that one object. An embed-refused or unknown error empties the player layout and replaces it
 * with a WebView running the IFrame API, which reports ready, playing, paused and ended events
 * back through a JavaScript interface named AndroidPlayerBridge. onReady loads or cues the video
 * unless a pending resume takes over, then reapplies mute and wires up the seek bar. onStateChange
 * maps each player state to play flags, control visibility and keep-screen-on, while
 * onCurrentSecond and onVideoDuration keep the manager's position and duration current.
 */
package com.renmetix.newsapp.videomanager

import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.TimeUtilities
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.renmetix.newsapp.R
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.enum_.AutoPlayType
import com.renmetix.newsapp.programme.content.ProgrammeContentActivity
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.shouldAutoPlay
import com.renmetix.newsapp.utils.UrlUtil

class YoutubePlayerListener (private val youtubeManager: YoutubeManager) : AbstractYouTubePlayerListener() {
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // Updated on every tick so that a later onReady can restart a VOD from this second.
        youtubeManager.startPoint = second
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        val mActivity  = youtubeManager.mActivity

        when (error) {
            // Embedded playback refused: fall back to the IFrame API inside a WebView
            PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER,
            PlayerConstants.PlayerError.UNKNOWN -> {
                Log.e("YoutubeManager", "此影片禁止嵌入，改用 WebView 播放")

                val cm = mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                // If there is no active network, the capabilities are null and the `== true` check
                // treats that as no VPN; the dialog only informs, and the fallback below runs
                // either way.
                val activeNetwork = cm.getNetworkCapabilities(cm.activeNetwork)
                if (activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    AlertDialog.Builder(mActivity)
                        .setTitle("VPN 提示")
                        .setMessage("偵測到您已開啟 VPN，可能導致 YouTube 影片無法內嵌播放。\n請關閉 VPN 後再試一次。")
                        .setPositiveButton("我知道了", null)
                        .create().show()
                }

                // Any earlier fallback WebView and the native player views are cleared first, so
                // the layout holds only the WebView added at the end of this branch.
                youtubeManager.destroyWebView()
                youtubeManager.vYoutubeLayout.removeAllViews()
                // When no video ID can be parsed, the handler returns here, with the layout
                // already emptied.
                val videoId = UrlUtil.getYoutubeID(youtubeManager.youtubeURL) ?: return

                // Activities not matched here use the NEWS auto-play setting.
                val autoPlayType = when {
                    mActivity is HomeActivity -> AutoPlayType.HOME
                    mActivity is NewsDetailActivity -> AutoPlayType.NEWS
                    mActivity is ProgrammeContentActivity -> AutoPlayType.PROGRAM
                    else -> AutoPlayType.NEWS
                }
                val shouldAutoPlay = shouldAutoPlay(mActivity, autoPlayType)
                // Auto-play always starts muted: with isMute false and shouldAutoPlay true,
                // muteInitially is true.
                val muteInitially = youtubeManager.isMute || shouldAutoPlay
                // Playback starts if the manager wants to restore a playing state or if auto-play
                // applies; either one is enough.
                val startPlaying = youtubeManager.shouldRestorePlayingState() || shouldAutoPlay
                // Both flags are baked into the script as JS literals and the video ID is
                // interpolated into it. onPlayerReady applies them, and setPlaying and setMuted do
                // nothing until the player object exists.
                val html = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
                <style>
                    html, body {
                        margin: 0;
                        padding: 0;
                        width: 100%;
                        height: 100%;
                        overflow: hidden;
                        background: #000;
                    }
                    #player {
                        width: 100%;
                        height: 100%;
                    }
                </style>
            </head>
            <body>
                <div id="player"></div>
                <script src="https://www.youtube.com/iframe_api"></script>
                <script>
                    let player = null;
                    const shouldMute = ${if (muteInitially) "true" else "false"};
                    const shouldStartPlaying = ${if (startPlaying) "true" else "false"};

                    function onYouTubeIframeAPIReady() {
                        player = new YT.Player('player', {
                            width: '100%',
                            height: '100%',
                            videoId: '$videoId',
                            playerVars: {
                                autoplay: shouldStartPlaying ? 1 : 0,
                                playsinline: 1,
                                controls: 1,
                                rel: 0,
                                fs: 1,
                                enablejsapi: 1
                            },
                            events: {
                                onReady: onPlayerReady,
                                onStateChange: onPlayerStateChange
                            }
                        });
                    }

                    function onPlayerReady(event) {
                        if (shouldMute) {
                            event.target.mute();
                        } else {
                            event.target.unMute();
                        }
                        if (shouldStartPlaying) {
                            event.target.playVideo();
                        }
                        if (window.AndroidPlayerBridge) {
                            window.AndroidPlayerBridge.onReady();
                        }
                    }

                    function onPlayerStateChange(event) {
                        if (!window.AndroidPlayerBridge) return;
                        switch (event.data) {
                            case YT.PlayerState.PLAYING:
                                window.AndroidPlayerBridge.onPlaying();
                                break;
                            case YT.PlayerState.PAUSED:
                                window.AndroidPlayerBridge.onPaused();
                                break;
                            case YT.PlayerState.ENDED:
                                window.AndroidPlayerBridge.onEnded();
                                break;
                        }
                    }

                    function setPlaying(playing) {
                        if (!player) return;
                        if (playing) {
                            player.playVideo();
                        } else {
                            player.pauseVideo();
                        }
                    }

                    function setMuted(muted) {
                        if (!player) return;
                        if (muted) {
                            player.mute();
                        } else {
                            player.unMute();
                        }
                    }
                </script>
            </body>
            </html>
        """.trimIndent()
                youtubeManager.recordWebViewInfo("https://www.youtube.com/embed/$videoId?enablejsapi=1&playsinline=1")
                val webView = WebView(mActivity).apply {
                    tag = "youtube_webview"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    // JavaScript is needed for the IFrame API, and turning off the user-gesture
                    // requirement lets playVideo start without a tap.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    // This name must match window.AndroidPlayerBridge in the page script;
                    // otherwise the page skips every bridge call.
                    addJavascriptInterface(youtubeManager.FallbackWebPlayerBridge(), "AndroidPlayerBridge")
                    webViewClient = youtubeManager.FallbackWebViewClient()
                    // The chrome client is kept on the manager as well as set on the view, so the
                    // manager can reach it later.
                    youtubeManager.mWebChromeClient = youtubeManager.FallbackWebChromeClient()
                    webChromeClient = youtubeManager.mWebChromeClient
                    // Using the YouTube site as base URL gives the inline page that origin instead
                    // of a blank one.
                    loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
                }

                youtubeManager.fallbackWebView = webView
                youtubeManager.isFallbackWebViewActive = true
                // Not ready until the page calls the bridge's onReady. A pending state of true
                // asks for playback, and null means no request is pending.
                youtubeManager.isFallbackWebViewReady = false
                youtubeManager.pendingFallbackPlaybackState = if (startPlaying) true else null
                youtubeManager.vYoutubeLayout.addView(webView)
            }

            else -> {
                // Other errors are only logged, and the native player stays in place.
                Log.e("YoutubeManager", "YouTube 播放錯誤: $error")
            }
        }
    }

    override fun onReady(vYoutubePlayer: YouTubePlayer) {
        // The mute flag is read first and reapplied after the video is loaded or cued.
        val isMute = youtubeManager.isMute
        if (!youtubeManager.hasInitPlayer) {
            youtubeManager.hasInitPlayer = true
        }
        youtubeManager.vController?.visibility = View.VISIBLE
        youtubeManager.vYoutubePlayer = vYoutubePlayer
        val videoId = UrlUtil.getYoutubeID(youtubeManager.youtubeURL)
        // A true result from applyPendingResumeIfPossible means it already handled the video, so
        // loading is skipped. A null or empty ID also skips loading.
        if (!videoId.isNullOrEmpty() && !youtubeManager.applyPendingResumeIfPossible(videoId)) {
            // Only a VOD resumes: isVOD true and startPoint 42.5 gives 42.5, while a live stream
            // or a startPoint of 0 gives 0.
            val currentSecond = if (youtubeManager.isVOD && youtubeManager.startPoint > 0) youtubeManager.startPoint else 0f
            // loadVideo starts playback and cueVideo only prepares the video, so
            // shouldPlayWhenReady chooses between them.
            if (youtubeManager.shouldPlayWhenReady) {
                youtubeManager.vYoutubePlayer?.loadVideo(videoId, currentSecond)
            } else {
                youtubeManager.vYoutubePlayer?.cueVideo(videoId, currentSecond)
            }
        }
        // One-shot flag: it is cleared after every onReady, whichever branch ran.
        youtubeManager.shouldPlayWhenReady = false

        youtubeManager.isMutingManager(isMute)
        // The seek bar is registered as a player listener so it receives time and duration
        // updates, and its own listener sends user seeks back through the manager.
        youtubeManager.vYoutubePlayerSeekBar?.let { seekBar ->
            youtubeManager.vYoutubePlayer?.addListener(seekBar)
            seekBar.youtubePlayerSeekBarListener = YoutubeManagerSeekBarListener(youtubeManager)
        }
        youtubeManager.vYoutubePlayerSeekBar?.videoCurrentTimeTextView?.addTextChangedListener(YoutubeManagerTimeTextWatcher(youtubeManager))

        // Posts YoutubeManagerRunnable with argument 9 to the main thread 100 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(YoutubeManagerRunnable(youtubeManager, 9), 100)
    }

    override fun onStateChange(player: YouTubePlayer, state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> {
                // Reaching PLAYING clears any user pause, shows the controls and keeps the screen
                // on.
                youtubeManager.isUserPaused = false
                youtubeManager.isPlay = true
                youtubeManager.vYoutubeControllerLayout?.visibility = View.VISIBLE
                youtubeManager.vYoutubePlayerSeekBar?.visibility = View.VISIBLE
                youtubeManager.vProgressBar?.visibility = View.GONE
                youtubeManager.vYoutubePlay?.setImageResource(R.drawable.ic_video_pause)
                youtubeManager.vYoutubeThumbnail?.visibility = View.GONE
                youtubeManager.vPlayIcon?.visibility = View.GONE
                youtubeManager.updateKeepScreenOn(true)
            }

            PlayerConstants.PlayerState.PAUSED -> {
                // A pause counts as the user's only if the video was playing, the manager wanted
                // it paused, and neither a transient detach nor a lifecycle pause is in effect.
                // For example, isPlay true with the other three flags false sets isUserPaused.
                if (youtubeManager.isPlay &&
                    !youtubeManager.desiredPlayState &&
                    !youtubeManager.isTransientDetached &&
                    !youtubeManager.isLifecyclePaused
                ) {
                    youtubeManager.isUserPaused = true
                }
                youtubeManager.isPlay = false
                youtubeManager.vYoutubePlay?.setImageResource(R.drawable.ic_play_triangle)
                youtubeManager.updateKeepScreenOn(false)
            }

            PlayerConstants.PlayerState.BUFFERING -> {
                // While buffering, the screen stays on, but the spinner is hidden.
                youtubeManager.vProgressBar?.visibility = View.GONE
                youtubeManager.updateKeepScreenOn(true)
            }

            PlayerConstants.PlayerState.UNSTARTED -> {
                // UNSTARTED hides the controller and the seek bar until playback begins.
                youtubeManager.isPlay = false
                youtubeManager.vYoutubeControllerLayout?.visibility = View.GONE
                youtubeManager.vYoutubePlayerSeekBar?.visibility = View.GONE
                youtubeManager.updateKeepScreenOn(false)
            }

            PlayerConstants.PlayerState.VIDEO_CUED -> {
                youtubeManager.isPlay = false
                // A new tracker is created and attached on each cue, replacing the manager's
                // reference.
                youtubeManager.tracker = YouTubePlayerTracker()
                youtubeManager.tracker?.let {
                    player.addListener(it)
                }
                youtubeManager.videoPrepareInterFace?.onVideoPrepare()
                youtubeManager.updateKeepScreenOn(false)
            }

            PlayerConstants.PlayerState.ENDED -> {
                val videoDuration = youtubeManager.videoDuration
                // The end shows the full duration on both sides, such as "3:05 / 3:05", using the
                // text stored by onVideoDuration.
                youtubeManager.vTimeBar?.text = "$videoDuration / $videoDuration"
                youtubeManager.isPlay = false
                youtubeManager.videoInterFace?.onVideoEnd(youtubeManager.position)
                youtubeManager.updateKeepScreenOn(false)
            }
            else -> {
                // Any other state releases keep-screen-on.
                youtubeManager.updateKeepScreenOn(false)
            }
        }
    }

    override fun onVideoDuration(player: YouTubePlayer, duration: Float) {
        // The raw seconds and the formatted text are both kept. The text feeds the ENDED time
        // label.
        youtubeManager.videoDurationFloat = duration
        youtubeManager.videoDuration = TimeUtilities.formatTime(duration)
    }
}
