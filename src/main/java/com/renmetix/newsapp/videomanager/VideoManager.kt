/*
 * Coordinates one on-screen video slot by building one of four player managers: embedded YouTube,
 * ExoPlayer, or a reels variant of either. The choice depends on whether the URL contains "m3u8"
 * and on fromReels. initView builds the manager and restores any per-URL state that playerDestroy
 * left in the shared companion maps. pauseForLifecycle and resumeAfterLifecycleIfNeeded snapshot
 * and restore play, mute, position and fullscreen state across host lifecycle stops.
 * reattachToLayout moves the live player views into a new container. playerToPlay, playerToPause
 * and adFinishPlay forward play and mute requests to whichever manager exists. A back-press
 * callback closes this slot's fullscreen player before normal back handling runs.
 */
package com.renmetix.newsapp.videomanager

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import com.renmetix.newsapp.event.activity.EventActivity
import java.lang.ref.WeakReference

/**
 * The primary constructor takes every setting. The three secondary constructors pass their own
 * arguments into these parameters by position and fix the rest, so a value's meaning here comes
 * from its slot in this list, not from its name at the call site.
 */
class VideoManager(
    val hostActivity: Activity,
    val videoURL: String,
    val adCode: String,
    var videoLayout: ConstraintLayout,
    val position: Int,
    val viewWidth: Int,
    val thumbImg: String,
    val isSeekbar: Boolean,
    val isShowThumbnail: Boolean,
    val interFace: VideoInterFace?,
    val videoPrepareInterFace: VideoPrepareInterFace?,
    val isVOD: Boolean,
    val fromReels: Boolean,
    val shareInfo: Map<String, String?>?,
    val newsIds: List<Int>?,
    val isFromHome: Boolean,
    val isDefaultMute: Boolean
) {

    /**
     * initView is the only place that creates these four managers. videoURL and fromReels never
     * change, so only one of the four kinds is ever non-null for a given instance.
     */
    var youtubeManager: YoutubeManager? = null
    var exoPlayerManager: ExoPlayerManager? = null
    var reelsYoutubeManager: ReelsYoutubeManager? = null
    var reelsExoPlayerManager: ReelsExoPlayerManager? = null
    /**
     * This is handed to an already-built youtubeManager when initView reuses it, and it is
     * force-unwrapped there. It must therefore be set before initView runs with an existing
     * youtubeManager. In an EventActivity, a non-null value also makes initView re-run the
     * controller setup.
     */
    var mVideoListener: YoutubeManager.OnVideoListener? = null

    /**
     * Playback positions are captured in pauseForLifecycle only when isVOD is true. They are
     * replayed in resumeAfterLifecycleIfNeeded.
     */
    var lastYoutubeSecond: Float? = null
    var lastExoPositionMs: Long? = null

    /**
     * Records whether the active manager was playing when pauseForLifecycle ran. It gates
     * auto-resume and is cleared on every resume path.
     */
    var shouldResumeAfterLifecycle = false
    /**
     * Records whether any manager was user-paused at the last lifecycle pause. initView copies it
     * into each newly built manager, so a rebuilt player keeps the user's pause.
     */
    var lastUserPausedState = false
    /**
     * This is true when an embedded YouTube manager existed at pause. On the non-fullscreen path
     * that manager was released and nulled, so resume must rebuild it. While the flag is set,
     * reattachToLayout leaves YouTube views alone.
     */
    var shouldRestoreYoutubeAfterLifecycle = false
    /**
     * Mute state of the embedded YouTube player at pause. It is re-applied after a rebuild, and
     * isDefaultMute is used when it is null.
     */
    var lastYoutubeMuteState: Boolean? = null
    var lastReelsYoutubeSecond: Float? = null
    var lastReelsExoPositionMs: Long? = null
    /**
     * Set when the embedded YouTube player was fullscreen at pause. The rebuild path then
     * re-enters fullscreen on resume.
     */
    var shouldRestoreYoutubeFullscreenAfterLifecycle = false
    /**
     * Guard that makes pauseForLifecycle run only once until a resume, playerToPlay or
     * playerToDestroy clears it.
     */
    var isPausedForLifecycle = false
    /**
     * Marks the fullscreen pause path, where the YouTube player was only transiently stopped and
     * not released. resumeAfterLifecycleIfNeeded then takes its early, non-rebuilding branch.
     */
    var pausedYoutubeFullscreenForLifecycle = false

    /**
     * Kept so playerDestroy can unregister the activity-level back callback.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Weak, so this object does not keep the activity alive. initView force-unwraps activity, so
     * building a player after the activity is collected throws.
     */
    val activityRef: WeakReference<Activity> = WeakReference(hostActivity)
    val TAG = VideoManager::class.simpleName

    /**
     * Builds the back callback first but registers it only after initView, so the managers exist
     * before any back press can reach closeAnyFullScreen.
     */
    init {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only the slot whose position matches the global fullscreen position consumes the
                // back press. Other instances let it through.
                if (VideoPlayCallback.isFullScreen && VideoPlayCallback.isPlayPosition == position) {
                    closeAnyFullScreen()
                    return
                }
                // The callback disables itself before re-dispatching. If it stayed enabled,
                // onBackPressed would call this same callback again and recurse. It is re-enabled
                // afterwards for the next press.
                isEnabled = false
                (hostActivity as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }
        initView()
        val componentActivity = hostActivity as? AppCompatActivity
        // Registered with the activity as lifecycle owner, so the dispatcher drops it when that
        // lifecycle is destroyed. If the host is not an AppCompatActivity, no callback is added.
        componentActivity?.onBackPressedDispatcher?.addCallback(componentActivity, onBackPressedCallback)
        backPressedCallback = onBackPressedCallback
    }

    /**
     * Non-reels setup. Position and width are 0, progressBvId fills thumbImg, seekbar and
     * thumbnail are on, isVOD is true, fromReels is false, share info and news ids are empty, and
     * enablePaidProgress fills the final isDefaultMute slot.
     */
    constructor(
        context: Activity,
        videoUrl: String,
        mediaId: String,
        viewLayout: ConstraintLayout,
        progressBvId: String,
        videoInterface: VideoInterFace?,
        videoInterface2: VideoPrepareInterFace?,
        enablePaidProgress: Boolean
    ) : this(
        context, videoUrl, mediaId, viewLayout, 0, 0, progressBvId, true, true,
        videoInterface, videoInterface2, true, false, HashMap(), ArrayList(), false, enablePaidProgress
    )

    /**
     * Reels setup. fromReels is true, there is no thumbnail or seekbar, width is 0, and
     * isDefaultMute is false. isVOD, share info and news ids come from the caller.
     */
    constructor(
        videoPosition: Int,
        context: Activity,
        adLayout: ConstraintLayout,
        videoInterface: VideoInterFace?,
        videoUrl: String,
        mediaId: String,
        newsIds: List<Int>?,
        shareInfo: Map<String, String?>?,
        isVOD: Boolean,
        isFromHome: Boolean
    ) : this(
        context, videoUrl, mediaId, adLayout, videoPosition, 0, "", false, false,
        videoInterface, null, isVOD, true, shareInfo, newsIds, isFromHome, false
    )

    /**
     * Non-reels setup where addControlPlayer fills isVOD, transferUrl fills thumbImg and
     * addInFrameContainer fills isDefaultMute. Both listeners except callBack are null.
     */
    constructor(
        context: Activity,
        mobileUrl: String,
        playerContainer: ConstraintLayout,
        width: Int,
        transferUrl: String,
        addControlPlayer: Boolean,
        addInFrameContainer: Boolean,
        callBack: VideoPrepareInterFace?
    ) : this(
        context, mobileUrl, "", playerContainer, 0, width, transferUrl, true, true,
        null, callBack, addControlPlayer, false, HashMap(), ArrayList(), false, addInFrameContainer
    )

    /**
     * Returns null once the activity has been garbage-collected.
     */
    val activity: Activity?
        get() = activityRef.get()

    /**
     * Asks every existing manager to close its fullscreen view, but only while the global
     * fullscreen flag is set. Only one manager kind is ever non-null, so at most one of these
     * calls acts.
     */
    fun closeAnyFullScreen() {
        if (VideoPlayCallback.isFullScreen) {
            exoPlayerManager?.closeExoPlayerFullScreen()
            youtubeManager?.closeYoutubeFullScreen()
            reelsExoPlayerManager?.closeExoPlayerFullScreen()
            reelsYoutubeManager?.closeYoutubePlayerFullScreen()
        }
    }

    /**
     * Builds the player manager for this slot, then applies and consumes any saved per-URL state.
     * It also runs again from resume and play paths when the embedded YouTube manager was
     * released.
     */
    fun initView() {
        // Full-screen dialog
        val mFullScreenDialog = object : ComponentDialog(
            activity!!,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ) {}

        // Inside the fullscreen dialog, back first closes this slot's fullscreen player. If this
        // slot is not the fullscreen one, it dismisses the dialog instead.
        mFullScreenDialog.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (VideoPlayCallback.isFullScreen && VideoPlayCallback.isPlayPosition == position) {
                    closeAnyFullScreen()
                } else {
                    mFullScreenDialog.dismiss()
                }
            }
        })

        // Any URL without "m3u8" goes down the YouTube branch. The dialog is passed only to the
        // non-reels managers.
        if (isYoutubeUrl(videoURL)) {
            if (fromReels) {
                reelsYoutubeManager = ReelsYoutubeManager(activity!!,
                    videoURL,
                    videoLayout,
                    shareInfo, newsIds,
                    interFace, isFromHome,
                    isVOD,
                    position)
            } else {
                // A fresh YouTube manager initialises its controller only if it has not already
                // set up its player. An existing one is reused with the stored listener.
                if (youtubeManager == null) {
                    youtubeManager = YoutubeManager(
                        activity!!,
                        videoURL,
                        isDefaultMute,
                        videoLayout,
                        mFullScreenDialog,
                        position,
                        viewWidth,
                        thumbImg,
                        isSeekbar,
                        isShowThumbnail,
                        interFace,
                        videoPrepareInterFace,
                        isVOD
                    ).also {
                        if (!it.hasInitPlayer)
                            it.initYoutubeController()
                    }
                } else {
                    youtubeManager!!.run {
                        mVideoListener = this@VideoManager.mVideoListener!!
                        initYoutubeController()
                    }
                }
                // When the host is an EventActivity and a listener is stored, the listener is
                // pushed into the manager again and the controller setup runs once more.
                if (activity is EventActivity) {
                    val listener = mVideoListener
                    if (listener != null) {
                        youtubeManager!!.run {
                            mVideoListener = listener
                            initYoutubeController()
                        }
                    }
                }
            }
        } else {
            if (fromReels) {
                reelsExoPlayerManager = ReelsExoPlayerManager(
                    position, activity!!,
                    videoLayout,
                    interFace,
                    videoURL,
                    adCode,
                    newsIds, shareInfo,
                    isVOD,
                    isFromHome
                )
            } else {
                exoPlayerManager = ExoPlayerManager(
                    activity!!,
                    videoURL,
                    adCode,
                    isDefaultMute,
                    videoLayout,
                    mFullScreenDialog,
                    position,
                    viewWidth,
                    thumbImg,
                    isSeekbar,
                    isShowThumbnail,
                    interFace,
                    videoPrepareInterFace,
                    isVOD
                )
            }
        }

        // Consumes state written by playerDestroy for the same URL. For example, a VOD ExoPlayer
        // destroyed at 42000 ms while playing saves position 42000 and play true. The next
        // instance for that URL seeks to 42000, sets playWhenReady, and then deletes the entries.
        if (videoURL.isNotEmpty()) {
            val hasPlayState = savedPlayStates.containsKey(videoURL)
            val hasMuteState = savedMuteStates.containsKey(videoURL)
            val hasYtPosition = savedYoutubePositions.containsKey(videoURL)
            val hasExoPosition = savedExoPositions.containsKey(videoURL)

            val shouldPlay = savedPlayStates[videoURL] ?: false
            // With no saved mute entry, the global mute flag is used. It is only applied below
            // when an entry exists.
            val shouldMute = savedMuteStates[videoURL] ?: VideoPlayCallback.isMute
            val isYoutube = isYoutubeUrl(videoURL)

            if (isVOD) {
                // VOD: restore play state AND position
                if (isYoutube) {
                    val pos = savedYoutubePositions[videoURL]
                    // A saved position of 0 or less is ignored, so the player starts from its
                    // default position.
                    if (pos != null && pos > 0f) {
                        youtubeManager?.resumeFromSeconds(
                            pos,
                            shouldPlay
                        )
                        reelsYoutubeManager?.resumeFromSeconds(pos, shouldPlay)
                    }
                } else {
                    // This runs even without a saved entry. In that case shouldPlay is false, so
                    // an ExoPlayer with no saved state is marked as not requested to play, and
                    // attach-time auto-resume is turned off.
                    exoPlayerManager?.requestedPlaybackState = shouldPlay
                    if (!shouldPlay) {
                        exoPlayerManager?.shouldResumeWhenPlayerViewAttached = false
                    }
                    val exPos = savedExoPositions[videoURL]
                    if (exPos != null && exPos > 0) {
                        exoPlayerManager?.mExoPlayer?.let {
                            safeSeekTo(it, exPos)
                        }
                        // A reels ExoPlayer gets the same seek and play, but its
                        // requestedPlaybackState and attach flag are not touched.
                        reelsExoPlayerManager?.mExoPlayer?.let {
                            safeSeekTo(it, exPos)
                        }
                        if (shouldPlay) {
                            exoPlayerManager?.mExoPlayer?.apply {
                                playWhenReady = true
                            }
                            reelsExoPlayerManager?.mExoPlayer?.apply {
                                playWhenReady = true
                            }
                        }
                    }
                }
            } else {
                // LIVE: only restore play/pause state
                if (isYoutube) {
                    // Live streams get no position restore. Play state is applied only when an
                    // entry was actually saved.
                    if (hasPlayState) {
                        youtubeManager?.isPlayManager(shouldPlay)
                        reelsYoutubeManager?.isPlayManager(shouldPlay)
                    }
                } else {
                    // As in the VOD branch, the ExoPlayer's requested state is written even when
                    // no play state was saved.
                    exoPlayerManager?.requestedPlaybackState = shouldPlay
                    if (!shouldPlay) {
                        exoPlayerManager?.shouldResumeWhenPlayerViewAttached = false
                    }
                    if (hasPlayState) {
                        exoPlayerManager?.isPlay = shouldPlay
                        exoPlayerManager?.mExoPlayer?.apply {
                            playWhenReady = shouldPlay
                        }
                        reelsExoPlayerManager?.isPlay = shouldPlay
                        reelsExoPlayerManager?.mExoPlayer?.apply {
                            playWhenReady = shouldPlay
                        }
                    }
                }
            }

            // Restore mute state
            if (hasMuteState) {
                if (isYoutube) {
                    youtubeManager?.isMutingManager(shouldMute)
                    reelsYoutubeManager?.isMutingManager(shouldMute)
                } else {
                    exoPlayerManager?.isExoPlayerMutingManager(shouldMute)
                    reelsExoPlayerManager?.isExoPlayerMutingManager(shouldMute)
                }
                VideoPlayCallback.isMute = shouldMute
            }

            // All four entries are removed together, so saved state is applied to only one new
            // instance, even if only some maps held this URL.
            if (hasPlayState || hasMuteState || hasYtPosition || hasExoPosition) {
                savedPlayStates.remove(videoURL)
                savedMuteStates.remove(videoURL)
                savedYoutubePositions.remove(videoURL)
                savedExoPositions.remove(videoURL)
            }
        }

        // Carries the user-pause snapshot from pauseForLifecycle into whichever manager was just
        // built. It defaults to false when no pause has happened yet.
        youtubeManager?.isUserPaused = lastUserPausedState
        reelsYoutubeManager?.isUserPaused = lastUserPausedState
        exoPlayerManager?.isUserPaused = lastUserPausedState
        reelsExoPlayerManager?.isUserPaused = lastUserPausedState
    }

    /**
     * Snapshots playback state before a lifecycle stop and then pauses. Repeated calls before a
     * resume are ignored.
     */
    fun pauseForLifecycle() {
        if (isPausedForLifecycle) return

        // True if any existing manager reports a user pause.
        val userPaused =
            exoPlayerManager?.isUserPaused == true ||
                    youtubeManager?.isUserPaused == true ||
                    reelsExoPlayerManager?.isUserPaused == true ||
                    reelsYoutubeManager?.isUserPaused == true
        lastUserPausedState = userPaused
        // Whether to resume later is asked of the one manager kind that exists. Exo uses its
        // transient-detach check, embedded YouTube uses its restore check, and reels players use
        // their play flags.
        shouldResumeAfterLifecycle = when {
            exoPlayerManager != null -> exoPlayerManager?.shouldResumeAfterTransientDetach() == true
            youtubeManager != null -> youtubeManager?.shouldRestorePlayingState() == true
            reelsExoPlayerManager != null -> reelsExoPlayerManager?.mExoPlayer?.playWhenReady == true || reelsExoPlayerManager?.isPlay == true
            reelsYoutubeManager != null -> reelsYoutubeManager?.isPlay == true
            else -> false
        }
        shouldRestoreYoutubeAfterLifecycle = youtubeManager != null
        shouldRestoreYoutubeFullscreenAfterLifecycle = youtubeManager?.isInFullscreen() == true
        lastYoutubeMuteState = youtubeManager?.isMute

        if (isVOD) {
            lastYoutubeSecond = youtubeManager?.currentSecond
            lastReelsYoutubeSecond = reelsYoutubeManager?.currentSecond
            lastExoPositionMs = exoPlayerManager?.mExoPlayer?.currentPosition
            lastReelsExoPositionMs = reelsExoPlayerManager?.mExoPlayer?.currentPosition
        }

        // Fullscreen YouTube is not released, because that would tear down the fullscreen view.
        // Instead it is marked for transient detach, sent ON_STOP through the manager's transient
        // lifecycle owner, and its web views are hidden. The method returns before playerToPause.
        if (shouldRestoreYoutubeFullscreenAfterLifecycle) {
            pausedYoutubeFullscreenForLifecycle = true
            // Keep the fullscreen player; only stop it transiently
            youtubeManager?.apply {
                shouldResumeAfterTransientDetach = shouldRestorePlayingState()
                isTransientDetached = true
                vYoutubePlayerView?.onStateChanged(transientLifecycleOwner, Lifecycle.Event.ON_STOP)
                updateEmbeddedWebViewsForVisibility(false)
            }
            youtubeManager?.isLifecyclePaused = true
            isPausedForLifecycle = true

            return
        }

        // A non-fullscreen embedded YouTube player is released and nulled.
        // resumeAfterLifecycleIfNeeded rebuilds it through initView using the snapshot above.
        if (shouldRestoreYoutubeAfterLifecycle) {
            youtubeManager?.releasePlayer()
            youtubeManager = null
        }

        isPausedForLifecycle = true

        // Passing true marks a lifecycle pause rather than a user pause. playerToPlay later
        // resumes instead of treating it as the user's choice, and ExoPlayer keeps its
        // requestedPlaybackState.
        playerToPause(true)
    }

    /**
     * Saves per-URL state to the companion maps for the next instance, resets lifecycle flags, and
     * releases the player. A fullscreen player is only marked for later destruction.
     */
    fun playerDestroy() {
        backPressedCallback?.remove()
        backPressedCallback = null
        if (videoURL.isNotEmpty()) {
            // The first non-null manager in this order decides. The saved value is written even
            // when it is false.
            val wasPlaying = when {
                youtubeManager != null -> youtubeManager?.shouldRestorePlayingState() == true
                exoPlayerManager != null -> exoPlayerManager?.isPlay == true
                youtubeManager != null -> youtubeManager?.isPlay == true
                reelsExoPlayerManager != null -> reelsExoPlayerManager?.isPlay == true
                reelsYoutubeManager != null -> reelsYoutubeManager?.isPlay == true
                else -> false
            }
            savedPlayStates[videoURL] = wasPlaying

            val isYoutube = isYoutubeUrl(videoURL)

            if (isYoutube) {
                if (isVOD) {
                    // The embedded YouTube position is preferred over the reels one. Only positive
                    // values are saved, so a stale entry is not overwritten by 0.
                    val pos =
                        youtubeManager?.currentSecond ?: reelsYoutubeManager?.currentSecond
                    if (pos != null && pos > 0f) {
                        savedYoutubePositions[videoURL] = pos
                    }
                }
                // The mute fallback runs embedded manager, then reels manager, then the global
                // flag. A mute entry is always saved for a non-empty URL.
                val muteState =
                    youtubeManager?.isMute ?: reelsYoutubeManager?.isMute ?: VideoPlayCallback.isMute
                savedMuteStates[videoURL] = muteState
            } else {
                if (isVOD) {
                    val pos = exoPlayerManager?.mExoPlayer?.currentPosition
                        ?: reelsExoPlayerManager?.mExoPlayer?.currentPosition
                    if (pos != null && pos > 0) {
                        savedExoPositions[videoURL] = pos
                    }
                }
                val muteState = exoPlayerManager?.isMute ?: reelsExoPlayerManager?.isMute ?: VideoPlayCallback.isMute
                savedMuteStates[videoURL] = muteState
            }
        }
        // Lifecycle snapshot flags are reset so a destroyed instance cannot trigger a resume path
        // later.
        shouldResumeAfterLifecycle = false
        shouldRestoreYoutubeAfterLifecycle = false
        shouldRestoreYoutubeFullscreenAfterLifecycle = false
        pausedYoutubeFullscreenForLifecycle = false
        lastYoutubeMuteState = null
        isPausedForLifecycle = false

        exoPlayerManager?.apply {
            val currentPlayerViewParent = vExoPlayerView.parent

            // If the ExoPlayer view sits outside its own layout while fullscreen, release is
            // deferred with pendingDestroy. The return is non-local from the inline apply, so it
            // ends playerDestroy and leaves isPlayPosition unchanged.
            if (VideoPlayCallback.isFullScreen && currentPlayerViewParent != null && currentPlayerViewParent != vExoPlayerLayout) {
                pendingDestroy = true
                return
            }
            releasePlayer()
        }
        // The reels ExoPlayer is torn down here. Progress updates are stopped first so no callback
        // touches the player being released, then the player and ads loader are released and their
        // references dropped.
        reelsExoPlayerManager?.apply {
            updateHandler.removeCallbacksAndMessages(null)
            isUpdatingProgress = false
            mPlayerView?.keepScreenOn = false
            mExoPlayer?.release()
            mExoPlayer = null
            mImaAdsLoader?.release()
            mImaAdsLoader = null
            mPlayerView = null
            updateHandler.removeCallbacksAndMessages(null)
        }

        // A fullscreen embedded YouTube player is likewise only marked pendingDestroy, and the
        // non-local return ends this method.
        youtubeManager?.apply {
            if (isInFullscreen()) {
                pendingDestroy = true
                return
            }
            releasePlayer()
        }
        // For reels YouTube, keep-screen-on is turned off, the view is released and the player
        // reference is dropped. Pending resume checks are cancelled.
        reelsYoutubeManager?.apply {
            updateKeepScreenOn(false)
            vYoutubePlayerView?.release()
            vYoutubePlayer = null
            resumeCheckHandler.removeCallbacksAndMessages(null)
        }

        // While something is fullscreen, the global play position is kept so the fullscreen slot's
        // back handling still matches.
        if (!VideoPlayCallback.isFullScreen) {
            VideoPlayCallback.isPlayPosition = -1
        }
    }

    /**
     * Moves the existing player views into a new container, for example after a list row is
     * rebound. Each view is detached from its current parent first, because a View with a parent
     * cannot be added to another.
     */
    fun reattachToLayout(videoLayout: ConstraintLayout) {
        this.videoLayout = videoLayout
        exoPlayerManager?.let {
            val circleView = it.viewCircleView

            it.vExoPlayerLayout = videoLayout
            it.vExoPlayerView.clearFocus()
            (it.vExoPlayerView.parent as ViewGroup?)?.removeView(it.vExoPlayerView)
            // Add order sets drawing order. The player goes first, then the circle, thumbnail and
            // play icon on top. The saved constraint set is then re-applied to the new layout.
            it.vExoPlayerLayout.addView(it.vExoPlayerView)

            (circleView.parent as ViewGroup?)?.removeView(circleView)
            it.vExoPlayerLayout.addView(circleView)

            it.vExoPlayerThumbnail?.let { thumb ->
                (thumb.parent as ViewGroup?)?.removeView(thumb)
                it.vExoPlayerLayout.addView(thumb)
            }
            it.vPlayIcon?.let { icon ->
                (icon.parent as ViewGroup?)?.removeView(icon)
                it.vExoPlayerLayout.addView(icon)
            }
            it.vConstraintSet?.applyTo(it.vExoPlayerLayout)
        }

        reelsExoPlayerManager?.let {
            it.vExoPlayerLayout = videoLayout
            it.vExoPlayerView.clearFocus()
            (it.vExoPlayerView.parent as ViewGroup?)?.removeView(it.vExoPlayerView)
            // The reels controller is detached before the player view is added, then added after
            // it, so it draws above the video.
            it.controllerLayout?.let { controller ->
                controller.clearFocus()
                (controller.parent as ViewGroup?)?.removeView(controller)
            }
            it.vExoPlayerLayout.addView(it.vExoPlayerView)
            it.controllerLayout?.let { controller ->
                it.vExoPlayerLayout.addView(controller)
            }
        }

        // While the YouTube manager is flagged for lifecycle restore, its views are left where
        // they are. This covers the fullscreen pause, where the player is kept alive in
        // fullscreen.
        if (!shouldRestoreYoutubeAfterLifecycle) {
            youtubeManager?.let {
                val circleView = it.viewCircleView
                it.vYoutubeLayout = videoLayout

                val fallback = it.fallbackWebView
                // A live fallback WebView that has not been destroyed is moved by itself. If it
                // was destroyed, its reference and flags are cleared and the normal YouTube view
                // set is moved instead.
                if (fallback != null && !it.destroyedWebViews.contains(fallback)) {
                    fallback.clearFocus()
                    (fallback.parent as ViewGroup?)?.removeView(fallback)
                    it.vYoutubeLayout.addView(fallback)
                } else {
                    if (fallback != null) {
                        it.fallbackWebView = null
                        it.isFallbackWebViewActive = false
                        it.isFallbackWebViewReady = false
                    }
                    it.vYoutubeView.clearFocus()
                    (it.vYoutubeView.parent as ViewGroup?)?.removeView(it.vYoutubeView)
                    it.vYoutubeLayout.addView(it.vYoutubeView)

                    (circleView.parent as ViewGroup?)?.removeView(circleView)
                    // A circle view with no id is left detached.
                    if (circleView.id != View.NO_ID) {
                        it.vYoutubeLayout.addView(circleView)
                    }

                    it.vYoutubeThumbnail?.let { thumb ->
                        (thumb.parent as ViewGroup?)?.removeView(thumb)
                        it.vYoutubeLayout.addView(thumb)
                    }
                    it.vPlayIcon?.let { icon ->
                        (icon.parent as ViewGroup?)?.removeView(icon)
                        it.vYoutubeLayout.addView(icon)
                    }
                    it.firstProgressBar?.let { bar ->
                        (bar.parent as ViewGroup?)?.removeView(bar)
                        it.vYoutubeLayout.addView(bar)
                        // Both progress bars are hidden after the move.
                        bar.visibility = View.GONE
                    }
                    it.vProgressBar?.visibility = View.GONE
                    it.vConstraintSet?.applyTo(it.vYoutubeLayout)
                }
            }
        }

        reelsYoutubeManager?.let {
            it.vYoutubeLayout = videoLayout
            it.vYoutubeView.clearFocus()
            (it.vYoutubeView.parent as ViewGroup?)?.removeView(it.vYoutubeView)

            it.controllerLayout?.let { controller ->
                controller.clearFocus()
                (controller.parent as ViewGroup?)?.removeView(controller)
            }
            it.vYoutubeLayout.addView(it.vYoutubeView)
            it.controllerLayout?.let { controller ->
                it.vYoutubeLayout.addView(controller)
            }
        }
    }

    /**
     * Undoes pauseForLifecycle. When attachAutoResumeEnabled is false, state is restored but
     * playback is forced to pause.
     */
    fun resumeAfterLifecycleIfNeeded(attachAutoResumeEnabled: Boolean) {
        exoPlayerManager?.let {
            it.attachAutoResumeEnabled = attachAutoResumeEnabled
            if (!attachAutoResumeEnabled) {
                it.shouldResumeWhenPlayerViewAttached = false
            }
        }


        // Fullscreen pause path. The kept YouTube player leaves transient detach, flags are
        // cleared, and it returns early without any rebuild.
        if (pausedYoutubeFullscreenForLifecycle) {
            pausedYoutubeFullscreenForLifecycle = false
            shouldRestoreYoutubeFullscreenAfterLifecycle = false
            isPausedForLifecycle = false
            youtubeManager?.isLifecyclePaused = false
            youtubeManager?.resumeAfterTransientDetach()
            if (!attachAutoResumeEnabled) {
                playerToPause(false)
            }
            shouldResumeAfterLifecycle = false
            return
        }

        val shouldRestoreAfterLifecycle = shouldRestoreYoutubeAfterLifecycle
        // Position-based restore below is keyed on isVOD.
        val isYouTubePlayer = isVOD

        // Rebuild path for an embedded YouTube player released in pauseForLifecycle. initView
        // recreates it and consumes any saved per-URL state.
        if (shouldRestoreAfterLifecycle && youtubeManager == null) {
            initView()

            youtubeManager?.isMute = lastYoutubeMuteState ?: isDefaultMute

            if (shouldResumeAfterLifecycle && attachAutoResumeEnabled) {
                if (isYouTubePlayer) {
                    // The start point is at least 0.01 s. For example, a null or 0 snapshot
                    // becomes resumeFromSeconds(0.01, true), while 37.5 resumes at 37.5.
                    val startAt = maxOf(lastYoutubeSecond ?: 0.0f, 0.01f)
                    youtubeManager?.resumeFromSeconds(startAt, true)
                } else {
                    youtubeManager?.isPlayManager(true)
                }
            } else if (isYouTubePlayer && (lastYoutubeSecond ?: 0.0f) > 0.1f) {
                youtubeManager?.resumeFromSeconds(lastYoutubeSecond!!, false)
            }

            if (shouldRestoreYoutubeFullscreenAfterLifecycle) {
                youtubeManager?.let { manager ->
                    val shouldPlay = shouldResumeAfterLifecycle && attachAutoResumeEnabled
                    // Fullscreen re-entry is posted to the manager's handler, so it runs after the
                    // current call returns instead of during the rebuild.
                    manager.handler.post {
                        manager.enterFullscreenFromSavedState(shouldPlay)
                    }
                }
            }

            shouldRestoreYoutubeAfterLifecycle = false
            shouldRestoreYoutubeFullscreenAfterLifecycle = false
        }

        // When not resuming, the lifecycle-pause marks on every manager are cleared. This lets a
        // later playerToPlay proceed, and playback is explicitly paused if auto-resume is off.
        if (!attachAutoResumeEnabled || !shouldResumeAfterLifecycle) {
            shouldResumeAfterLifecycle = false
            shouldRestoreYoutubeFullscreenAfterLifecycle =
                false
            isPausedForLifecycle = false
            exoPlayerManager?.isLifecyclePaused = false
            youtubeManager?.isLifecyclePaused = false
            reelsYoutubeManager?.isLifecyclePaused = false
            reelsExoPlayerManager?.isLifecyclePaused = false
            if (!attachAutoResumeEnabled) {
                playerToPause(false)
            }
            return
        }

        // Resume path. Flags are cleared first, then VOD players are seeked to their snapshots
        // before playerToPlay starts them.
        shouldResumeAfterLifecycle = false
        isPausedForLifecycle = false
        if (isYouTubePlayer) {
            // Only positions above 0.1 s are worth seeking to, and the force-unwrap is safe
            // because of this check.
            if ((lastReelsYoutubeSecond ?: 0.0f) > 0.1f) {
                // The reels YouTube seek is applied whenever its manager exists.
                if (reelsYoutubeManager != null) {
                    reelsYoutubeManager?.resumeFromSeconds(lastReelsYoutubeSecond!!, true)
                }
            }
            lastExoPositionMs?.let {
                if (it > 0) {
                    exoPlayerManager?.mExoPlayer?.let { player -> safeSeekTo(player, it) }
                }
            }
            lastReelsExoPositionMs?.let {
                if (it > 0) {
                    reelsExoPlayerManager?.mExoPlayer?.let { player -> safeSeekTo(player, it) }
                }
            }
        }

        // The embedded YouTube manager was already handled above, so playerToPlay is skipped for it.
        if (youtubeManager != null) return

        playerToPlay()
    }

    /**
     * Wraps seekTo so an exception from the player is logged under TAG and not thrown to the
     * lifecycle or restore caller.
     */
    fun safeSeekTo(player: Player, positionMs: Long) {
        try {
            player.seekTo(positionMs)
        } catch (e: Exception) {
            Log.e(TAG, "safeSeekTo error: " + e.message, e)
        }
    }

    /**
     * Starts playback on whichever manager exists, rebuilding the YouTube manager first if it was
     * released.
     */
    fun playerToPlay() {
        isPausedForLifecycle=false
        if (isYoutubeUrl(videoURL)) {
            if (fromReels) {
                if (reelsYoutubeManager == null) {
                    initView()
                }
            } else {
                if (youtubeManager == null) {
                    initView()
                }
            }
        }

        exoPlayerManager?.attachAutoResumeEnabled = true

        // A manager that is user-paused and not lifecycle-paused stays paused. The return ends
        // playerToPlay, so nothing plays. After a lifecycle pause, the flag is cleared and
        // playback proceeds.
        exoPlayerManager?.let {
            if (it.isUserPaused && !it.isLifecyclePaused) {
                return
            }
            it.isLifecyclePaused = false
        }
        youtubeManager?.let { if (it.isUserPaused && !it.isLifecyclePaused) return else it.isLifecyclePaused = false }
        reelsYoutubeManager?.let { if (it.isUserPaused && !it.isLifecyclePaused) return else it.isLifecyclePaused = false }
        reelsExoPlayerManager?.let { if (it.isUserPaused && !it.isLifecyclePaused) return else it.isLifecyclePaused = false }

        // Mute is re-applied with each manager's own current value.
        youtubeManager?.isPlayManager(true)
        youtubeManager?.let { it.isMutingManager(it.isMute) }
        exoPlayerManager?.let {
            it.requestedPlaybackState = true
            it.isPlay = true
            it.mExoPlayer?.apply { playWhenReady = true }
            it.isExoPlayerMutingManager(it.isMute)
        }
        reelsExoPlayerManager?.let { it.mExoPlayer?.apply { playWhenReady = true } }
        reelsYoutubeManager?.isPlayManager(true)
    }

    /**
     * Pauses every existing manager. When true, it marks a lifecycle pause and keeps ExoPlayer's
     * requestedPlaybackState. When false, it clears that request so attach-time auto-resume will
     * not restart playback.
     */
    fun playerToPause(isFromLifecycleStop: Boolean) {
        exoPlayerManager?.apply {
            if (isFromLifecycleStop) {
                isLifecyclePaused = true
            }
            attachAutoResumeEnabled = false
            shouldResumeWhenPlayerViewAttached = false
            if (!isFromLifecycleStop) {
                requestedPlaybackState = false
                shouldResumeWhenPlayerViewAttached = false
            }
            isPlay = false
            mExoPlayer?.apply { playWhenReady = false }
        }

        youtubeManager?.apply {
            if (isFromLifecycleStop) {
                isLifecyclePaused = true
            }
        }
        reelsYoutubeManager?.apply {
            if (isFromLifecycleStop) {
                isLifecyclePaused = true
            }
        }

        reelsExoPlayerManager?.apply {
            if (isFromLifecycleStop) {
                isLifecyclePaused = true
            }
            mExoPlayer?.apply { playWhenReady = false }
        }

        youtubeManager?.isPlayManager(false)
        reelsYoutubeManager?.isPlayManager(false)
        // Clears the global playing position for every call, whatever the caller.
        VideoPlayCallback.isPlayPosition = -1
    }

    /**
     * True if the last lifecycle pause caught playback that the user had not paused, if the active
     * manager reports restorable playback, or if ExoPlayer was started by the user and is still
     * requested and not user-paused.
     */
    fun shouldKeepPlayingWhenAutoplayOff(): Boolean {
        if (shouldResumeAfterLifecycle && !lastUserPausedState) return true
        if (shouldRestorePlayingState()) return true
        return exoPlayerManager?.let {
            it.requestedPlaybackState && it.hasUserStartedPlayback && !it.isUserPaused
        } == true
    }

    /**
     * Same checks as in pauseForLifecycle but with YouTube first. Only one manager kind is ever
     * set, so the order only picks which check applies.
     */
    fun shouldRestorePlayingState(): Boolean {
        return when {
            youtubeManager != null -> youtubeManager?.shouldRestorePlayingState() == true
            exoPlayerManager != null -> exoPlayerManager?.shouldResumeAfterTransientDetach() == true
            reelsExoPlayerManager != null -> reelsExoPlayerManager?.mExoPlayer?.playWhenReady == true || reelsExoPlayerManager?.isPlay == true
            reelsYoutubeManager != null -> reelsYoutubeManager?.isPlay == true
            else -> false
        }
    }

    /**
     * After an ad, this re-applies mute and optionally resumes the embedded YouTube or ExoPlayer
     * manager. It does nothing if ExoPlayer is user- or lifecycle-paused. Reels managers are not
     * touched.
     */
    fun adFinishPlay(isMuted: Boolean, shouldPlay: Boolean){
        if (exoPlayerManager?.isUserPaused == true || exoPlayerManager?.isLifecyclePaused == true) {
            return
        }
        youtubeManager?.isMutingManager(isMuted)

        if (shouldPlay) {
            youtubeManager?.isPlayManager(true)
        }
        exoPlayerManager?.apply {
            isExoPlayerMutingManager(isMuted)

            if (shouldPlay){
                requestedPlaybackState = true
                isPlay = true
                mExoPlayer?.playWhenReady = true
            }
        }
    }

    /**
     * These maps live for the whole process and are shared by all instances, keyed by video URL.
     * playerDestroy writes them and the next initView for that URL reads and removes them, so two
     * slots with the same URL share one entry.
     */
    companion object {
        val savedYoutubePositions = mutableMapOf<String, Float>()
        val savedExoPositions = mutableMapOf<String, Long>()
        val savedPlayStates = mutableMapOf<String, Boolean>()
        val savedMuteStates = mutableMapOf<String, Boolean>()

        /**
         * Case-insensitive. For example, "stream/INDEX.M3U8" returns false and selects ExoPlayer,
         * while any URL without "m3u8", including an empty one, returns true.
         */
        fun isYoutubeUrl(videoUrl: String): Boolean {
            return !videoUrl.lowercase().contains("m3u8")
        }

    }
}
