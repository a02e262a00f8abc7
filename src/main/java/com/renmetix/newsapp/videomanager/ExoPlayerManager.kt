/*
 * Plays one HLS stream inline in vExoPlayerLayout, wrapped in an IMA ad source when adCode is
 * non-empty. All setup happens at construction: init builds the media source and player, registers
 * the attach and player listeners, prepares and applies mute, then setControllerLayout adds the
 * player view, a touch controller, thumbnail, spinner and play icon, all sized to the player view.
 * Clicks arrive in onClick and go to playByUser, the mute toggle or full screen, while
 * Player.Listener callbacks keep isPlay, the spinner and the play-button icon in step with the
 * real player. requestedPlaybackState, isUserPaused and shouldResumeWhenPlayerViewAttached decide
 * whether a detach followed by a reattach resumes playback, and releasePlayer ends the player,
 * directly or after full screen closes when pendingDestroy is set.
 */
package com.renmetix.newsapp.videomanager

import android.app.Activity
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.ComponentDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.displayPic

/**
 * The inline HLS player of VideoManager: an ExoPlayer in a PlayerView with IMA ads before the
 * stream when an ad tag is given, its own controller (play, mute, full screen), a thumbnail with a
 * play icon until playback starts, and full screen in the host's dialog. The play/pause intent
 * (requestedPlaybackState) is kept apart from user and lifecycle pauses so VideoManager can
 * restore it.
 */
@UnstableApi
class ExoPlayerManager(
    val mActivity: Activity,
    val videoURL: String,
    val adCode: String,
    isDefaultMute: Boolean,
    var vExoPlayerLayout: ConstraintLayout,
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
     * Becomes null after releasePlayer; every use goes through ?., so later calls become no-ops.
     */
    var mExoPlayer: ExoPlayer? = null
    /**
     * Created eagerly because init passes it with !! as the ad view provider for IMA.
     */
    var mPlayerView: PlayerView? = PlayerView(mActivity)
    var mImaAdsLoader: ImaAdsLoader? = null
    /**
     * A getter, so it is read on each access and falls back to placeholderView once mPlayerView is
     * null; placeholderView is declared before init, so it is set by the time init uses this.
     */
    val vExoPlayerView: View get() = mPlayerView ?: placeholderView
    private val placeholderView = View(mActivity)
    /**
     * The loading spinner gets an id here so the ConstraintSet in setControllerLayout can
     * constrain it.
     */
    val viewCircleView: View = ProgressBar(mActivity).apply { id = View.generateViewId() }
    var vExoPlayerThumbnail: ImageView? = null
    var vPlayIcon: ImageView? = null
    /**
     * Kept after setControllerLayout so closeExoPlayerFullScreen can reapply the same constraints
     * once the player view is back.
     */
    var vConstraintSet: ConstraintSet? = ConstraintSet()
    var vExoPlayerController: View? = null
    var vExoPlayerControllerBar: View? = null
    var vExoPlayerPlay: ImageView? = null
    var vExoPlayerMute: ImageView? = null
    var vExoPlayerFullScreen: ImageView? = null
    var vVideoCover: View? = null

    /**
     * isPlay follows onIsPlayingChanged, but playByUser sets it at once, before the player
     * confirms.
     */
    var isPlay = false
    var isMute = isDefaultMute
    /**
     * The play intent: the buffering spinner shows only while it is true, STATE_ENDED clears it,
     * and the touch listener restores playWhenReady from it after a drag.
     */
    var requestedPlaybackState = false
    var hasUserStartedPlayback = false
    var isUserPaused = false
    var isLifecyclePaused = false
    /**
     * Gate for resuming in onViewAttachedToWindow; when false, a reattach leaves playback paused.
     */
    var attachAutoResumeEnabled = true
    /**
     * Set on detach from shouldResumeAfterTransientDetach and used up on the next attach.
     */
    var shouldResumeWhenPlayerViewAttached = false
    /**
     * While true, closeExoPlayerFullScreen releases the player after it moves the view back.
     */
    var pendingDestroy = false
    var isFullScreen = false
    var isStateController = false
    var mIsScrolling = false
    /**
     * Set from currentPosition after a drag, so it is in milliseconds.
     */
    var startPoint = 0L

    init {
        // One data source factory serves both the HLS source and the factory that loads ad media.
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(mActivity)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // The URL is always treated as HLS, whatever its extension.
        val hlsSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoURL)))
        // An empty adCode gives the plain HLS source and no ads loader.
        val mediaSource: MediaSource = if (adCode.isNotEmpty()) {
            val settings = ImaSdkFactory.getInstance().createImaSdkSettings().apply { language = "zh_tw" }
            mImaAdsLoader = ImaAdsLoader.Builder(mActivity)
                .setImaSdkSettings(settings)
                .setAdEventListener { adEvent ->
                    if (adEvent.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
                        // Passes isFullScreen so the receiver knows which mode the player is in
                        // when the ads end.
                        videoPrepareInterFace?.onAdFinish(true, isFullScreen)
                    }
                }
                .build()
            // The lambda hands over mImaAdsLoader, and the player view serves as the ad overlay
            // container.
            mediaSourceFactory.setLocalAdInsertionComponents({ mImaAdsLoader }, mPlayerView!!)
            // The ad tag URI comes from adCode, and the ads id is "videoURL|adCode", so the same
            // pair of strings gives the same id.
            AdsMediaSource(hlsSource, DataSpec(Uri.parse(adCode)), "$videoURL|$adCode",
                mediaSourceFactory, mImaAdsLoader!!, mPlayerView!!)
        } else {
            hlsSource
        }

        mExoPlayer = ExoPlayer.Builder(mActivity)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        // The IMA loader must have the player before prepare at the end of init; with no ad code
        // this is a no-op.
        mImaAdsLoader?.setPlayer(mExoPlayer)
        mPlayerView?.apply {
            id = View.generateViewId()
            player = mExoPlayer
            // The built-in controller is off; the FrameLayout built in setControllerLayout
            // replaces it.
            useController = false
            // The height is 9/16 of viewWidth with integer division, e.g. 1080 * 9 / 16 = 607; a
            // viewWidth of zero or less falls back to WRAP_CONTENT.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                if (viewWidth > 0) viewWidth * 9 / 16 else ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Centred vertically only; MATCH_PARENT width needs no horizontal constraints.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Back on screen: resume only what was playing and is allowed to resume
                    if (shouldResumeWhenPlayerViewAttached && attachAutoResumeEnabled && !isUserPaused) {
                        // Cleared before resuming so a later attach cannot resume a second time.
                        shouldResumeWhenPlayerViewAttached = false
                        mExoPlayer?.playWhenReady = true
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Entering full screen moves the view into the dialog, which detaches it;
                    // returning here keeps playback going through the move.
                    if (isFullScreen) return
                    // Must be read before the next line, because shouldResumeAfterTransientDetach
                    // reads playWhenReady, which that line sets to false.
                    shouldResumeWhenPlayerViewAttached = shouldResumeAfterTransientDetach()
                    mExoPlayer?.playWhenReady = false
                }
            })
        }
        mExoPlayer?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Overwrites the value playByUser set with what the player actually reports.
                isPlay = isPlaying
                mPlayerView?.keepScreenOn = isPlaying
                vExoPlayerPlay?.setImageResource(if (isPlaying) R.drawable.ic_video_pause else R.drawable.ic_play_triangle)
                // The first real playback hides the thumbnail, play icon and spinner.
                if (isPlaying) {
                    vExoPlayerThumbnail?.visibility = View.GONE
                    vPlayIcon?.visibility = View.GONE
                    viewCircleView.visibility = View.GONE
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Buffering that starts with no play request, such as the first prepare, shows
                    // no spinner.
                    Player.STATE_BUFFERING -> if (requestedPlaybackState) viewCircleView.visibility = View.VISIBLE
                    Player.STATE_READY -> {
                        viewCircleView.visibility = View.GONE
                        // Called on each entry into STATE_READY, including ones after a seek or
                        // rebuffer.
                        videoPrepareInterFace?.onVideoPrepare()
                    }
                    Player.STATE_ENDED -> {
                        isPlay = false
                        // Clears the intent so a drag release no longer restarts the finished
                        // video.
                        requestedPlaybackState = false
                        videoInterFace?.onVideoEnd(position)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // An error is only logged and the spinner hidden; the player is left in its error
                // state.
                Log.e(TAG, "ExoPlayer error: ${error.errorCodeName}")
                viewCircleView.visibility = View.GONE
            }
        })
        // Source, prepare, mute, layout: vExoPlayerMute is still null at the mute call, so its
        // icon is set later from isMute in setControllerLayout.
        mExoPlayer?.setMediaSource(mediaSource)
        mExoPlayer?.prepare()
        isExoPlayerMutingManager(isMute)
        setControllerLayout()
    }

    private fun setControllerLayout() {
        (vExoPlayerView.parent as? ViewGroup)?.removeView(vExoPlayerView)
        vExoPlayerLayout.addView(vExoPlayerView)

        val controller = FrameLayout(mActivity).apply {
            id = View.generateViewId()
            // A 0 x 0 size with all four sides tied to the player view makes the touch layer cover
            // the player exactly.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = vExoPlayerView.id
                bottomToBottom = vExoPlayerView.id
                startToStart = vExoPlayerView.id
                endToEnd = vExoPlayerView.id
            }
        }
        vVideoCover = View(mActivity).apply {
            setBackgroundColor(mActivity.getColor(R.color.gray))
            alpha = 0.5f
            visibility = View.INVISIBLE
        }
        controller.addView(vVideoCover, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT))
        val bar = LinearLayout(mActivity).apply {
            orientation = LinearLayout.HORIZONTAL
            visibility = View.INVISIBLE
        }
        vExoPlayerPlay = ImageView(mActivity).apply { setImageResource(R.drawable.ic_play_triangle) }
        vExoPlayerMute = ImageView(mActivity).apply {
            setImageResource(if (isMute) R.drawable.exomuted else R.drawable.exonomuted)
        }
        vExoPlayerFullScreen = ImageView(mActivity).apply { setImageResource(R.drawable.exo_controls_fullscreen_enter) }
        bar.addView(vExoPlayerPlay)
        // The weighted spacer pushes mute and full screen to the end of the bar.
        bar.addView(View(mActivity), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(vExoPlayerMute)
        bar.addView(vExoPlayerFullScreen)
        controller.addView(bar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        vExoPlayerControllerBar = bar
        vExoPlayerController = controller
        vExoPlayerPlay?.setOnClickListener(this)
        vExoPlayerMute?.setOnClickListener(this)
        vExoPlayerFullScreen?.setOnClickListener(this)
        val detector = GestureDetector(mActivity, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector take ACTION_DOWN, so the listener
            // returns true and keeps receiving the gesture; the ACTION_UP of a plain tap is not
            // consumed and becomes a controller click.
            override fun onDown(e: MotionEvent): Boolean = true
        })
        // Id 1 selects the ExoPlayerManager branch of the shared touch listener.
        controller.setOnTouchListener(PlayerControllerTouchListener(detector, this, 1))
        vExoPlayerLayout.addView(controller)

        vExoPlayerThumbnail = ImageView(mActivity).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = if (isShowThumbnail) View.VISIBLE else View.GONE
        }
        if (isShowThumbnail) vExoPlayerThumbnail.displayPic(thumbImg)
        vPlayIcon = ImageView(mActivity).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_play_video)
            setOnClickListener(this@ExoPlayerManager)
        }
        // Later children are drawn above earlier ones, so the play icon sits above the thumbnail,
        // which sits above the spinner.
        viewCircleView.visibility = View.GONE
        vExoPlayerLayout.addView(viewCircleView)
        vExoPlayerLayout.addView(vExoPlayerThumbnail)
        vExoPlayerLayout.addView(vPlayIcon)
        vConstraintSet?.apply {
            // Cloning first keeps the constraints of the player view and controller, which applyTo
            // would otherwise drop.
            clone(vExoPlayerLayout)
            listOf(viewCircleView, vExoPlayerThumbnail!!, vPlayIcon!!).forEach { view ->
                val size = if (view === vExoPlayerThumbnail) ConstraintSet.MATCH_CONSTRAINT else ConstraintSet.WRAP_CONTENT
                constrainWidth(view.id, size)
                constrainHeight(view.id, size)
                // Vertical bounds come from the player view and horizontal bounds from the parent.
                connect(view.id, ConstraintSet.TOP, vExoPlayerView.id, ConstraintSet.TOP)
                connect(view.id, ConstraintSet.BOTTOM, vExoPlayerView.id, ConstraintSet.BOTTOM)
                connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            applyTo(vExoPlayerLayout)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            vPlayIcon -> {
                // Records this item's position in VideoPlayCallback before starting.
                VideoPlayCallback.isPlayPosition = position
                hasUserStartedPlayback = true
                playByUser(true)
            }
            vExoPlayerPlay -> {
                hasUserStartedPlayback = true
                // Toggles on playWhenReady rather than isPlay: while buffering, playWhenReady is
                // true but isPlaying is false, so a tap pauses instead of asking to play again.
                playByUser(mExoPlayer?.playWhenReady != true)
            }
            vExoPlayerMute -> {
                isExoPlayerMutingManager(!isMute)
                VideoPlayCallback.isMute = isMute
            }
            vExoPlayerFullScreen -> {
                if (isFullScreen) closeExoPlayerFullScreen() else openExoPlayerFullScreen()
            }
            // Reached through the touch listener on a tap without a drag; it toggles the bar.
            vExoPlayerController -> setControllerShow(!isStateController)
        }
    }

    private fun playByUser(play: Boolean) {
        // A user pause sets isUserPaused, which blocks auto-resume on reattach until the user
        // plays again.
        isUserPaused = !play
        requestedPlaybackState = play
        isPlay = play
        mExoPlayer?.playWhenReady = play
        if (play) {
            vExoPlayerThumbnail?.visibility = View.GONE
            vPlayIcon?.visibility = View.GONE
        }
    }

    fun setControllerShow(isShow: Boolean) {
        isStateController = isShow
        vExoPlayerControllerBar?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun isExoPlayerMutingManager(isToMute: Boolean) {
        isMute = isToMute
        // Mute is done through the volume, 0 or 1, not by removing the audio track.
        mExoPlayer?.volume = if (isToMute) 0f else 1f
        vExoPlayerMute?.setImageResource(if (isToMute) R.drawable.exomuted else R.drawable.exonomuted)
    }

    /** Playing or asked to play, and not paused by the user. */
    fun shouldResumeAfterTransientDetach(): Boolean =
        (requestedPlaybackState || mExoPlayer?.playWhenReady == true) && !isUserPaused

    private fun openExoPlayerFullScreen() {
        // Set before the view moves into the dialog, so onViewDetachedFromWindow does not pause
        // it.
        isFullScreen = true
        VideoPlayCallback.isPlayPosition = position
        vExoPlayerFullScreen?.setImageResource(R.drawable.exo_controls_fullscreen_exit)
        VideoPlayCallback.showFullScreenDialog(mActivity, vExoPlayerView, mFullScreenDialog)
    }

    fun closeExoPlayerFullScreen() {
        // Returns at once when not in full screen, so extra calls do nothing.
        if (!isFullScreen) return
        isFullScreen = false
        VideoPlayCallback.exitVideoFullScreen(mActivity)
        (vExoPlayerView.parent as? ViewGroup)?.removeView(vExoPlayerView)
        // Rebuilds the same 16:9 params as init, since the dialog changed the view's layout
        // params.
        vExoPlayerView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            if (viewWidth > 0) viewWidth * 9 / 16 else ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Index 0 puts the player back under the controller and overlays.
        vExoPlayerLayout.addView(vExoPlayerView, 0)
        // The view keeps its id, so the saved set again ties the overlays to it.
        vConstraintSet?.applyTo(vExoPlayerLayout)
        vExoPlayerFullScreen?.setImageResource(R.drawable.exo_controls_fullscreen_enter)
        if (mFullScreenDialog.isShowing) mFullScreenDialog.dismiss()
        // A release asked for during full screen runs only now, after the view is back in the
        // layout.
        if (pendingDestroy) releasePlayer()
    }

    fun releasePlayer() {
        // Detaches the player from the view before release, then nulls the fields so later calls
        // are no-ops; mPlayerView itself is kept.
        mPlayerView?.keepScreenOn = false
        mPlayerView?.player = null
        mExoPlayer?.release()
        mExoPlayer = null
        mImaAdsLoader?.release()
        mImaAdsLoader = null
        isPlay = false
        pendingDestroy = false
    }

    companion object {
        private const val TAG = "ExoPlayerManager"
    }
}
