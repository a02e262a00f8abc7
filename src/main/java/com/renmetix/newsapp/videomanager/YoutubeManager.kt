/*
 * Shows one YouTube video inline in vYoutubeLayout. Construction only makes the thumbnail, play
 * icon and spinners; initYoutubeController then builds the YouTubePlayerView, the touch controller
 * and the overlays, and starts the player with a YoutubePlayerListener. While vYoutubePlayer is
 * null, isPlayManager only records shouldPlayWhenReady, and resumeFromSeconds parks a position
 * that applyPendingResumeIfPossible hands over once a player exists, with a delayed check posted
 * on resumeCheckHandler. Timed UI steps are posted on handler as YoutubeManagerRunnable codes, and
 * while the fallback WebView is active, play and mute go to it through JavaScript. releasePlayer
 * cancels both handlers, then tears down the WebView and the player.
 */
package com.renmetix.newsapp.videomanager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.displayPic

/**
 * The inline YouTube player of VideoManager: a YouTubePlayerView under its own controller
 * (play, mute, full screen, seek bar, time), a thumbnail with a play icon until playback starts,
 * full screen in the host's dialog, and a WebView IFrame fallback when embedding is refused
 * (YoutubePlayerListener.onError). Its state is read and written by VideoManager and the
 * YoutubeManager* listeners.
 */
class YoutubeManager(
    val mActivity: Activity,
    val youtubeURL: String,
    isDefaultMute: Boolean,
    var vYoutubeLayout: ConstraintLayout,
    val mFullScreenDialog: ComponentDialog,
    val position: Int,
    val viewWidth: Int,
    val thumbImg: String,
    val isSeekbar: Boolean,
    val isShowThumbnail: Boolean,
    val videoInterFace: VideoInterFace?,
    val videoPrepareInterFace: VideoPrepareInterFace?,
    val isVOD: Boolean
) : View.OnClickListener {

    /**
     * Called from isPlayManager with the requested state, in both the player and the fallback
     * paths, but not while the player is still missing.
     */
    interface OnVideoListener {
        fun onPlayManager(isPlay: Boolean)
    }

    var mVideoListener: OnVideoListener? = null

    /**
     * Both handlers run on the main thread; resumeCheckHandler carries only resumeCheckRunnable
     * here, and releasePlayer clears both.
     */
    val handler = Handler(Looper.getMainLooper())
    val resumeCheckHandler = Handler(Looper.getMainLooper())
    /**
     * The lifecycle owner passed with the ON_RESUME event in resumeAfterTransientDetach.
     */
    internal val transientLifecycleOwner = TransientLifecycleOwner()

    var hasInitPlayer = false
    var vYoutubePlayerView: YouTubePlayerView? = null
    var vYoutubePlayer: YouTubePlayer? = null
    var tracker: YouTubePlayerTracker? = null

    /** The view that stands in the layout for the player: the player view once it is built. */
    var vYoutubeView: View = View(mActivity)
    /**
     * The same object is kept as vProgressBar in init.
     */
    val viewCircleView: View = ProgressBar(mActivity).apply { id = View.generateViewId() }
    var vYoutubeThumbnail: ImageView? = null
    var vPlayIcon: ImageView? = null
    var firstProgressBar: ProgressBar? = null
    var vProgressBar: ProgressBar? = null
    var vConstraintSet: ConstraintSet? = null

    /**
     * vController is the touch layer; vYoutubeControllerLayout and vYoutubeControllerBar both
     * point at the bottom bar.
     */
    var vController: View? = null
    var vYoutubeControllerLayout: View? = null
    var vYoutubeControllerBar: View? = null
    var vYoutubePlay: ImageView? = null
    var vYoutubeMute: ImageView? = null
    var vYoutubeFullScreen: ImageView? = null
    var vYoutubePlayerSeekBar: YouTubePlayerSeekBar? = null
    var vTimeBar: TextView? = null
    var vVideoCover: View? = null

    var isPlay = false
    var isMute = isDefaultMute
    var isUserPaused = false
    var isLifecyclePaused = false
    /**
     * desiredPlayState records every request, even with no player; shouldPlayWhenReady is written
     * only while the player is null.
     */
    var desiredPlayState = false
    var shouldPlayWhenReady = false
    /**
     * Cleared by resumeAfterTransientDetach, which acts only while it is true.
     */
    var isTransientDetached = false
    var shouldResumeAfterTransientDetach = false
    var pendingDestroy = false
    var isYoutubeFullScreen = false
    /**
     * Set when full screen is entered with play requested, before the resume runnable is posted.
     */
    var pendingFullscreenResume = false

    var isStateController = false
    /**
     * While true, further taps on the controller are ignored.
     */
    var isDoubleClicked = false
    var isScreenControllerRunnable = false
    var mIsScrolling = false
    /**
     * A seek target in seconds, sent by the touch listener when a drag ends.
     */
    var scrollingTimeResult: Float? = null
    /**
     * In seconds, e.g. 150 for "02:30" as parsed by the touch listener.
     */
    var startPoint = 0f
    /**
     * Text shown after the slash in vTimeBar.
     */
    var videoDuration = "00:00"
    var videoDurationFloat = 0f

    /**
     * A resume position waiting for a player; pendingResumeCheckSeconds and resumeCheckAttempts
     * belong to the delayed check, and both are reset by each resumeFromSeconds.
     */
    var pendingResumeSeconds: Float? = null
    var pendingResumeShouldPlay = false
    var pendingResumeCheckSeconds: Float? = null
    var resumeCheckAttempts = 0
    private val resumeCheckRunnable = YoutubeManagerResumeCheckRunnable(this)

    // The IFrame fallback (see YoutubePlayerListener.onError)
    var fallbackWebView: WebView? = null
    /**
     * While active, play and mute go to the WebView; JavaScript is sent only once it is ready, and
     * until then a play state waits in pendingFallbackPlaybackState.
     */
    var isFallbackWebViewActive = false
    var isFallbackWebViewReady = false
    var pendingFallbackPlaybackState: Boolean? = null
    /**
     * Records each destroyed WebView so it is never destroyed twice or resumed after destroy.
     */
    val destroyedWebViews = mutableSetOf<WebView>()
    var mWebChromeClient: WebChromeClient? = null
    var mCustomView: View? = null
    var mFullscreenContainer: FrameLayout? = null
    var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    var lastWebViewUrl: String? = null

    /** The last second the player reported, or the start point while it has reported none. */
    val currentSecond: Float
        get() = tracker?.currentSecond?.takeIf { it > 0f } ?: startPoint

    init {
        // Only the overlays are made here; no player exists until initYoutubeController.
        vConstraintSet = ConstraintSet()
        vYoutubeThumbnail = ImageView(mActivity).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = if (isShowThumbnail) View.VISIBLE else View.GONE
        }
        if (isShowThumbnail) vYoutubeThumbnail.displayPic(thumbImg)
        vPlayIcon = ImageView(mActivity).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_play_video)
            setOnClickListener(this@YoutubeManager)
        }
        firstProgressBar = ProgressBar(mActivity).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
        // The cast holds because viewCircleView is created as a ProgressBar.
        vProgressBar = viewCircleView as ProgressBar
        vProgressBar?.visibility = View.GONE
    }

    /**
     * Builds the player view and its controller in vYoutubeLayout and starts the player; the
     * video is loaded or cued in YoutubePlayerListener.onReady. A URL without a YouTube id gets no
     * player: the layout keeps the thumbnail only.
     */
    fun initYoutubeController() {
        val videoId = UrlUtil.getYoutubeID(youtubeURL)
        if (videoId.isNullOrEmpty()) {
            Log.e(TAG, "no YouTube id in \"$youtubeURL\": no player")
            // The overlays are still attached so the thumbnail shows, but the play icon is hidden
            // since there is nothing to play.
            attachOverlays()
            vPlayIcon?.visibility = View.GONE
            return
        }
        // A second call does nothing once the player view exists.
        if (vYoutubePlayerView != null) return
        // If construction throws, no player, controller or overlays are added.
        val playerView = try {
            YouTubePlayerView(mActivity)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize YouTubePlayerView: ${e.message}", e)
            return
        }
        vYoutubePlayerView = playerView
        vYoutubeView = playerView
        playerView.id = View.generateViewId()
        // Must be false before the manual initialize call below; the library does not allow manual
        // initialization while automatic initialization is on.
        playerView.enableAutomaticInitialization = false
        playerView.addFullscreenListener(YoutubeManagerFullscreenListener())
        playerView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        vYoutubeLayout.addView(playerView)
        // Must follow the id assignment and vYoutubeView update, since the controller is
        // constrained to that id; attachOverlays comes after so the overlays sit above the
        // controller and the play icon gets its taps.
        buildController()
        attachOverlays()

        // controls(0) hides the IFrame's own controls, leaving this controller as the only one.
        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .build()
        playerView.initialize(YoutubePlayerListener(this), true, options)
        // The player's own WebView reports a lost renderer to the crash handler
        findWebViews(playerView).forEach { it.webViewClient = YoutubeManagerWebViewCrashHandler(this) }
    }

    /**
     * Depth-first walk of the view tree that collects every WebView.
     */
    private fun findWebViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findWebViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The controller: a touch layer over the player and a bottom bar of buttons, seek bar and time. */
    private fun buildController() {
        val controller = FrameLayout(mActivity).apply {
            id = View.generateViewId()
            // Stays invisible until showFullScreenHandler shows it.
            visibility = View.INVISIBLE
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = vYoutubeView.id
                bottomToBottom = vYoutubeView.id
                startToStart = vYoutubeView.id
                endToEnd = vYoutubeView.id
            }
        }
        vVideoCover = View(mActivity).apply {
            setBackgroundColor(mActivity.getColor(R.color.gray))
            alpha = 0.5f
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        controller.addView(vVideoCover)
        val bar = LinearLayout(mActivity).apply {
            orientation = LinearLayout.HORIZONTAL
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM
            )
        }
        vYoutubePlay = ImageView(mActivity).apply { setImageResource(R.drawable.ic_play_triangle) }
        vYoutubeMute = ImageView(mActivity).apply {
            setImageResource(if (isMute) R.drawable.youtube_volume_off_btn else R.drawable.youtube_volume_on_btn)
        }
        vYoutubeFullScreen = ImageView(mActivity).apply { setImageResource(R.drawable.exo_controls_fullscreen_enter) }
        vYoutubePlayerSeekBar = YouTubePlayerSeekBar(mActivity).apply {
            // The seek bar takes the free width with weight 1; when it is GONE the time, mute and
            // full-screen views follow the play button directly.
            visibility = if (isSeekbar) View.VISIBLE else View.GONE
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        vTimeBar = TextView(mActivity).apply { setTextColor(mActivity.getColor(R.color.white)) }
        bar.addView(vYoutubePlay)
        bar.addView(vYoutubePlayerSeekBar)
        bar.addView(vTimeBar)
        bar.addView(vYoutubeMute)
        bar.addView(vYoutubeFullScreen)
        controller.addView(bar)
        vYoutubeControllerBar = bar
        vYoutubeControllerLayout = bar
        vController = controller

        vYoutubePlay?.setOnClickListener(this)
        vYoutubeMute?.setOnClickListener(this)
        vYoutubeFullScreen?.setOnClickListener(this)
        // Id 0 selects the YoutubeManager branch of the shared touch listener, which handles drags
        // and taps.
        val detector = GestureDetector(mActivity, YoutubeManagerGestureListener(this))
        controller.setOnTouchListener(PlayerControllerTouchListener(detector, this, 0))
        vYoutubeLayout.addView(controller)
    }

    /** Thumbnail, loading circle and play icon go above the player, centred on it. */
    private fun attachOverlays() {
        // Each view leaves any earlier parent first, so addView does not throw and the view moves
        // to the top of the drawing order.
        listOf<View?>(vYoutubeThumbnail, viewCircleView, firstProgressBar, vPlayIcon).forEach { view ->
            if (view == null) return@forEach
            (view.parent as? ViewGroup)?.removeView(view)
            vYoutubeLayout.addView(view)
        }
        vConstraintSet?.apply {
            // Cloning first keeps the constraints of the player view and controller.
            clone(vYoutubeLayout)
            vYoutubeThumbnail?.let {
                constrainWidth(it.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(it.id, ConstraintSet.MATCH_CONSTRAINT)
                centerIn(it.id)
            }
            // These overlays are centred on the whole layout, not on the player view.
            listOf(viewCircleView, firstProgressBar, vPlayIcon).forEach { view ->
                if (view == null) return@forEach
                constrainWidth(view.id, ConstraintSet.WRAP_CONTENT)
                constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
                centerIn(view.id)
            }
            applyTo(vYoutubeLayout)
        }
    }

    private fun ConstraintSet.centerIn(viewId: Int) {
        connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }

    override fun onClick(v: View?) {
        when (v) {
            vPlayIcon -> {
                VideoPlayCallback.isPlayPosition = position
                isUserPaused = false
                isPlayManager(true)
            }
            vYoutubePlay -> {
                // Toggles against isPlay, which stays false until a player exists, so every tap
                // before then asks to play.
                val play = !isPlay
                isUserPaused = !play
                isPlayManager(play)
                // After a button tap the bar is shown and a hide is scheduled.
                showFullScreenHandler()
            }
            vYoutubeMute -> {
                isMutingManager(!isMute)
                VideoPlayCallback.isMute = isMute
            }
            vYoutubeFullScreen -> {
                // Full screen includes a WebView custom view as well as the dialog.
                if (isInFullscreen()) {
                    closeYoutubeFullScreen()
                } else {
                    // Posted with the current isPlay so the runnable knows whether to resume after
                    // the move.
                    handler.post(YoutubeManagerFullscreenRunnable(0, this, isPlay))
                }
            }
            vController -> {
                if (!isDoubleClicked) {
                    isDoubleClicked = true
                    handler.post(YoutubeManagerRunnable(this, 0))
                    // No new hide is scheduled while isScreenControllerRunnable is already set.
                    if (!isScreenControllerRunnable) showFullScreenHandler()
                }
            }
        }
    }

    /** Shows the controller bar and hides it again after three seconds. */
    fun showFullScreenHandler() {
        vYoutubeControllerBar?.visibility = View.VISIBLE
        vController?.visibility = View.VISIBLE
        isStateController = true
        isScreenControllerRunnable = true
        // Each call posts another hide after 3000 ms.
        handler.postDelayed(YoutubeManagerRunnable(this, 3), 3000)
    }

    fun isPlayManager(isCheck: Boolean) {
        // Recorded first so shouldRestorePlayingState sees the request even when there is no
        // player.
        desiredPlayState = isCheck
        if (isFallbackWebViewActive) {
            applyFallbackPlaybackState(isCheck)
            mVideoListener?.onPlayManager(isCheck)
            return
        }
        val player = vYoutubePlayer
        if (player == null) {
            // Not ready yet: onReady loads (plays) instead of cueing
            shouldPlayWhenReady = isCheck
            return
        }
        // Set at once, before the player reports any state.
        isPlay = isCheck
        if (isCheck) {
            vPlayIcon?.visibility = View.GONE
            vYoutubeThumbnail?.visibility = View.GONE
            player.play()
        } else {
            player.pause()
        }
        mVideoListener?.onPlayManager(isCheck)
    }

    fun isMutingManager(isCheck: Boolean) {
        isMute = isCheck
        // With the fallback active, the WebView is muted too, and the player calls below still
        // run.
        if (isFallbackWebViewActive) applyFallbackMuteState(isCheck)
        if (isCheck) {
            vYoutubePlayer?.mute()
            vYoutubeMute?.setImageResource(R.drawable.youtube_volume_off_btn)
        } else {
            vYoutubePlayer?.unMute()
            vYoutubeMute?.setImageResource(R.drawable.youtube_volume_on_btn)
        }
    }

    /** Playing, or asked to play, and not paused by the user. */
    fun shouldRestorePlayingState(): Boolean = (isPlay || desiredPlayState) && !isUserPaused

    fun isInFullscreen(): Boolean = isYoutubeFullScreen || mCustomView != null

    fun enterYoutubeFullScreen(play: Boolean) {
        // A second entry is ignored so the view is not moved twice.
        if (isYoutubeFullScreen) return
        isYoutubeFullScreen = true
        VideoPlayCallback.isPlayPosition = position
        // The fallback WebView, when present, is what moves into the dialog.
        val fullView = fallbackWebView ?: vYoutubeView
        VideoPlayCallback.showFullScreenDialog(mActivity, fullView, mFullScreenDialog)
        vYoutubeFullScreen?.setImageResource(R.drawable.exo_controls_fullscreen_exit)
        if (play) {
            pendingFullscreenResume = true
            handler.post(YoutubeManagerRunnable(this, 1))
        }
    }

    fun enterFullscreenFromSavedState(shouldPlay: Boolean) = enterYoutubeFullScreen(shouldPlay)

    /**
     * A WebView custom view is hidden even when the dialog full screen is not active.
     */
    fun closeYoutubeFullScreen() {
        if (mCustomView != null) {
            mWebChromeClient?.onHideCustomView()
        }
        if (!isYoutubeFullScreen) return
        isYoutubeFullScreen = false
        VideoPlayCallback.exitVideoFullScreen(mActivity)
        // The same choice as enterYoutubeFullScreen, so the view that went into the dialog comes
        // back.
        val fullView = fallbackWebView ?: vYoutubeView
        (fullView.parent as? ViewGroup)?.removeView(fullView)
        fullView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Index 0 puts the view back under the controller and overlays.
        vYoutubeLayout.addView(fullView, 0)
        vYoutubeFullScreen?.setImageResource(R.drawable.exo_controls_fullscreen_enter)
        if (mFullScreenDialog.isShowing) mFullScreenDialog.dismiss()
        // A release asked for during full screen runs now; otherwise, if still playing, runnable
        // code 2 is posted.
        if (pendingDestroy) releasePlayer()
        else if (isPlay) handler.post(YoutubeManagerRunnable(this, 2))
    }

    fun resumeFromSeconds(seconds: Float, shouldPlay: Boolean) {
        // Only VOD with a positive time: a live stream or 0 seconds is ignored.
        if (!isVOD || seconds <= 0f) return
        pendingResumeSeconds = seconds
        pendingResumeShouldPlay = shouldPlay
        startPoint = seconds
        // Applied at once if a player exists; otherwise the position stays pending.
        applyPendingResumeIfPossible(UrlUtil.getYoutubeID(youtubeURL))
        pendingResumeCheckSeconds = seconds
        resumeCheckAttempts = 0
        // Removes any earlier check so only one runs, 900 ms later, with attempts counted from 0.
        resumeCheckHandler.removeCallbacks(resumeCheckRunnable)
        resumeCheckHandler.postDelayed(resumeCheckRunnable, 900L)
    }

    /** True when the pending position was handed to a ready player (load to play, cue otherwise). */
    fun applyPendingResumeIfPossible(videoId: String?): Boolean {
        val seconds = pendingResumeSeconds ?: return false
        // With seconds 95: shouldPlay true calls loadVideo(id, 95f) and sets desiredPlayState;
        // false calls cueVideo, which shows that point without playing.
        if (!isVOD || videoId.isNullOrEmpty()) return false
        val player = vYoutubePlayer ?: return false
        if (pendingResumeShouldPlay) {
            desiredPlayState = true
            player.loadVideo(videoId, seconds)
        } else {
            player.cueVideo(videoId, seconds)
        }
        startPoint = seconds
        // Cleared so a later call returns false until a new resume is set.
        pendingResumeSeconds = null
        pendingResumeShouldPlay = false
        return true
    }

    /** Undoes the transient ON_STOP sent while the player was detached or in the background. */
    fun resumeAfterTransientDetach() {
        // Runs once per detach: the flag is cleared first.
        if (!isTransientDetached) return
        isTransientDetached = false
        vYoutubePlayerView?.onStateChanged(transientLifecycleOwner, Lifecycle.Event.ON_RESUME)
        updateEmbeddedWebViewsForVisibility(true)
        // Resumes only a state that was requested and not paused by the user; the flag is cleared
        // either way.
        if (shouldResumeAfterTransientDetach && !isUserPaused) {
            isPlayManager(true)
        }
        shouldResumeAfterTransientDetach = false
    }

    fun updateEmbeddedWebViewsForVisibility(isVisible: Boolean) {
        val webView = fallbackWebView ?: return
        // A destroyed WebView is left alone.
        if (destroyedWebViews.contains(webView)) return
        if (isVisible) webView.onResume() else {
            // Playback is paused through JavaScript, or queued if the page is not ready, before
            // the WebView itself pauses.
            applyFallbackPlaybackState(false)
            webView.onPause()
        }
    }

    fun updateKeepScreenOn(isKeepOn: Boolean) {
        // Set on the layout, so it holds while the layout is attached to a window.
        vYoutubeLayout.keepScreenOn = isKeepOn
    }

    fun applyFallbackMuteState(muted: Boolean) {
        val webView = fallbackWebView ?: return
        // A mute before the page is ready is dropped here, not queued; isMute still holds it.
        if (!isFallbackWebViewReady) return
        webView.evaluateJavascript("setMuted($muted);", null)
    }

    fun applyFallbackPlaybackState(playing: Boolean) {
        val webView = fallbackWebView
        if (webView == null || !isFallbackWebViewReady) {
            // Queued until the page is ready, since no JavaScript is sent before then.
            pendingFallbackPlaybackState = playing
            return
        }
        pendingFallbackPlaybackState = null
        // A Kotlin Boolean prints as true or false, which is valid JavaScript.
        webView.evaluateJavascript("setPlaying($playing);", null)
    }

    fun recordWebViewInfo(url: String) {
        lastWebViewUrl = url
        Log.d(TAG, "fallback WebView for $url (position $position)")
    }

    /**
     * Each call builds a new client bound to this manager.
     */
    fun FallbackWebViewClient(): WebViewClient = YoutubeManagerWebViewClient(this)

    fun FallbackWebChromeClient(): WebChromeClient = YoutubeManagerWebChromeClient(this)

    /** window.AndroidPlayerBridge of the fallback page; its calls arrive off the main thread. */
    inner class FallbackWebPlayerBridge {
        @JavascriptInterface
        fun onReady() { handler.post(YoutubeManagerRunnable(this@YoutubeManager, 6)) }

        @JavascriptInterface
        fun onPlaying() { handler.post(YoutubeManagerRunnable(this@YoutubeManager, 5)) }

        @JavascriptInterface
        fun onPaused() { handler.post(YoutubeManagerRunnable(this@YoutubeManager, 8)) }

        @JavascriptInterface
        fun onEnded() { handler.post(YoutubeManagerRunnable(this@YoutubeManager, 7)) }
    }

    fun cleanupWebView(webView: WebView) {
        // add returns false for a WebView already in the set, so each one is destroyed once; it is
        // removed from its parent before destroy.
        if (!destroyedWebViews.add(webView)) return
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.destroy()
    }

    fun destroyWebView() {
        // Resets all fallback state, so play and mute go back to the player.
        fallbackWebView?.let { cleanupWebView(it) }
        fallbackWebView = null
        mWebChromeClient = null
        isFallbackWebViewActive = false
        isFallbackWebViewReady = false
        pendingFallbackPlaybackState = null
    }

    fun releasePlayer() {
        // Posted runnables are cancelled first so none runs against the released player.
        handler.removeCallbacksAndMessages(null)
        resumeCheckHandler.removeCallbacksAndMessages(null)
        updateKeepScreenOn(false)
        destroyWebView()
        vYoutubePlayerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // The view is removed from the layout before release, then both fields are nulled.
            it.release()
        }
        vYoutubePlayerView = null
        vYoutubePlayer = null
        isPlay = false
        pendingDestroy = false
    }

    companion object {
        private const val TAG = "YoutubeManager"
    }
}
