/*
 * Plays one HLS stream per reel item through an ExoPlayer wrapped in an IMA ad source, with its
 * own control overlay drawn over a PlayerView inside the given ConstraintLayout. The constructor
 * builds the ad loader, media sources, buffer limits and a player listener, then calls
 * setControllerLayout to attach the inline overlay and starts muted. A main-thread handler
 * refreshes the seek bar once per second, but only while playing and after any ad has completed;
 * the listener stops it on pause. The full-screen button swaps the inline overlay for a second
 * layout and rebinds most view fields to it, and closeExoPlayerFullScreen swaps back. Screen-wide
 * flags live in VideoPlayCallback, while navigation goes out through the weakly held
 * VideoInterFace.
 */
package com.renmetix.newsapp.videomanager

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.IntentUtil

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * position is the item's index: it is reported to onVideoEnd and stored in
 * VideoPlayCallback.isPlayPosition. isVOD and isFromHome only decide which overlay widgets are
 * shown.
 */
@UnstableApi
class ReelsExoPlayerManager(
    private val position: Int,
    private val mActivity: Activity,
    var vExoPlayerLayout: ConstraintLayout,
    face: VideoInterFace?,
    streamUrl: String,
    adTagUrl: String,
    private val newsIds: List<Int>?,
    private val shareInfo: Map<String, String?>?,
    private val isVOD: Boolean,
    private val isFromHome: Boolean
) :
    View.OnClickListener {
    /**
     * Replaced by mPlayerView itself on the first setControllerLayout call, so after construction
     * both fields refer to the same view.
     */
    var vExoPlayerView: View = View(mActivity)
    /**
     * Both the progress runnable and the removeCallbacksAndMessages(null) call in the listener use
     * this handler, so a pause drops every callback pending on it.
     */
    val updateHandler: Handler
    /**
     * Mirrors onIsPlayingChanged, but the play button also sets it directly, before the player
     * reports the change.
     */
    var isPlay: Boolean = false
    /**
     * Guards against posting a second self-rescheduling progress loop while one is already
     * running.
     */
    var isUpdatingProgress: Boolean = false
    var isMute: Boolean = false
    private val shareNewsTitle: String
    private val shareNewsUrl: String
    /**
     * Held weakly so this manager does not keep the callback's owner alive; each call goes through
     * get() and is skipped once the referent is collected.
     */
    private val videoInterFaceRef: WeakReference<VideoInterFace?>
    /**
     * Created eagerly because the ad-insertion components and AdsMediaSource need it as their ad
     * view before the player exists.
     */
    var mPlayerView: PlayerView? = PlayerView(mActivity)
    var mExoPlayer: ExoPlayer? = null
    var controllerLayout: View? = null
    private var vExoPlayerFullScreen: ImageView? = null
    private var vExoSeekBar: DefaultTimeBar? = null
    private var vExoplayerPlayLayout: RelativeLayout? = null
    private var exoPosition: TextView? = null
    private var exoDuration: TextView? = null
    private var vPlayIcon: ImageView? = null
    private var vExoPlayerMute: ImageView? = null
    private var vExoplayerShare: ImageView? = null
    private var controlsFullscreenLayout: View? = null
    private var vBackBtn: ImageView? = null
    private var vTitle: TextView? = null
    private var vLiveList: ImageView? = null
    private var vLiveHint: LinearLayout? = null
    var mImaAdsLoader: ImaAdsLoader? = null
    private var vContentBtn: TextView? = null
    /**
     * Set only by the play button, recording that the user chose to pause.
     */
    var isUserPaused = false
    var isLifecyclePaused = false
    /**
     * True from the start when no ad tag URL is given; otherwise it becomes true only on the IMA
     * COMPLETED event and stays true.
     */
    private var isAdCompleted = adTagUrl.isEmpty()

    init {
        updateHandler = Handler(Looper.getMainLooper())
        // A missing key or map gives an empty string here.
        shareNewsTitle = shareInfo?.get("title") ?: ""
        shareNewsUrl = shareInfo?.get("shareUrl") ?: ""

        videoInterFaceRef = WeakReference(face)

        // Ad UI language passed to the IMA SDK for this loader.
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            language = "zh_tw"
        }

        val builder = ImaAdsLoader.Builder(mActivity).apply {
            setImaSdkSettings(settings)
            // Only COMPLETED changes state here; it releases the progress-loop gate in
            // onIsPlayingChanged.
            setAdEventListener { adEvent ->
                when (adEvent.type) {
                    AdEvent.AdEventType.STARTED -> {

                    }

                    AdEvent.AdEventType.COMPLETED -> {
                        isAdCompleted = true

                    }

                    else -> {}
                }
            }
        }
        mImaAdsLoader = builder.build()

        // One data source factory is shared by the HLS content source and the factory that ad
        // media is loaded through.
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(mActivity)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory).apply {
            // Gives the factory the ads loader provider and the PlayerView as the ad view provider
            // for client-side ad insertion.
            setLocalAdInsertionComponents({ mImaAdsLoader }, mPlayerView!!)
        }

        // The stream is always built as HLS, whatever the URL looks like.
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(
                MediaItem.Builder().apply {
                    setUri(Uri.parse(streamUrl))
                }.build()
            )

        // The ad tag request is passed as a DataSpec; the stream and ad-tag pair below serves as
        // the ads id for this ad session.
        val dataSpec = DataSpec(Objects.requireNonNull(Uri.parse(adTagUrl)))
        // mPlayerView is non-null at this point, so this yields a source.
        val adsMediaSource: AdsMediaSource? = mPlayerView?.let {
            AdsMediaSource(
                mediaSource,
                dataSpec,
                Pair(streamUrl, adTagUrl),
                mediaSourceFactory,
                mImaAdsLoader!!,
                Objects.requireNonNull(mPlayerView!!)
            )
        }

        // 64 KiB allocation segments and a 5 MiB (5,242,880 byte) buffer target bound memory per
        // reel, with the default time thresholds kept.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64 * 1024))
            .setBufferDurationsMs(
                DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .setTargetBufferBytes(5 * 1024 * 1024)
            .build()

        mExoPlayer = ExoPlayer.Builder(mActivity)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .build()
        // The player must be on the view and handed to the ads loader before prepare() below.
        mPlayerView!!.player = mExoPlayer

        mImaAdsLoader?.setPlayer(mExoPlayer)
        // The built-in controller is hidden; the inflated overlay supplies all controls.
        mPlayerView!!.useController = false
        mExoPlayer?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlay = isPlaying
                mPlayerView?.keepScreenOn = isPlaying

                if (isPlaying) {
                    // While an ad plays, return before starting the loop or touching the play
                    // layout and icon.
                    if (!isAdCompleted) {
                        return
                    }
                    if (!isUpdatingProgress) {
                        // The runnable reschedules itself every 1000 ms until
                        // removeCallbacksAndMessages on pause stops it.
                        updateHandler.post(object : Runnable {
                            override fun run() {
                                val duration: Long? = mExoPlayer?.duration
                                var position: Long? = null
                                // Until the timeline is known the duration is C.TIME_UNSET, so
                                // position stays null and nothing is drawn, but the loop keeps
                                // rescheduling.
                                if (duration != C.TIME_UNSET) {
                                    position = mExoPlayer?.currentPosition
                                }

                                if (position != null) {
                                    vExoSeekBar?.setPosition(position)
                                    exoPosition?.text = DateUtil.longToTime(position)
                                    if (duration != null) {
                                        vExoSeekBar?.setDuration(duration)
                                    }
                                }

                                updateHandler.postDelayed(this, 1000)  // 每 1000 毫秒更新一次
                            }
                        })
                        // Set after posting so further isPlaying=true callbacks do not start a
                        // second loop.
                        isUpdatingProgress = true
                    }

                    vExoplayerPlayLayout?.let {
                        it.visibility = View.VISIBLE
                    }
                    setPlayIcon(true)
                } else {
                    // Ends the progress loop and resets the guard so the next play starts a fresh
                    // one.
                    updateHandler.removeCallbacksAndMessages(null)
                    isUpdatingProgress = false
                    setPlayIcon(false)
                    // position here is the constructor's item index, not the playback position.
                    Log.d("ReelsExoPlayerManager", "exoplayer=pause,position=$position")
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // The duration label is filled once the player is ready; for live streams the
                // label is hidden anyway.
                if (playbackState == Player.STATE_READY) {
                    val duration: Long? = mExoPlayer?.duration
                    exoDuration?.text = if (duration != null) {
                        DateUtil.longToTime(duration)
                    } else {
                        null
                    }
                }

                if (playbackState == Player.STATE_ENDED) {
                    // Reports the item index, not a time, to the callback.
                    videoInterFaceRef.get()?.onVideoEnd(position)
                }
            }
        })

        // prepare() only loads; nothing here sets playWhenReady, so playback starts when the play
        // button or a caller sets it.
        adsMediaSource?.let {
            mExoPlayer?.setMediaSource(it)
            mExoPlayer?.prepare()
        }

        // The overlay must exist before muting so the mute icon found there shows the muted image.
        setControllerLayout()
        // Starts muted without writing VideoPlayCallback.isMute; only the mute button updates that
        // shared flag.
        isExoPlayerMutingManager(true)
    }

    /**
     * Leaves full screen through VideoPlayCallback only if the shared flag is set, removes the
     * full-screen overlay, then rebuilds the inline overlay, which also restores the 16:9 player
     * height.
     */
    fun closeExoPlayerFullScreen() {
        if (VideoPlayCallback.isFullScreen) {
            VideoPlayCallback.exitVideoFullScreen(mActivity)
            VideoPlayCallback.isPlayPosition = position
        }
        controlsFullscreenLayout?.clearFocus()
        if (controlsFullscreenLayout?.parent != null) {
            (controlsFullscreenLayout?.parent as ViewGroup).removeView(controlsFullscreenLayout)
        }
        setControllerLayout()
    }

    /**
     * Sets player volume and mute icon together and records the result in isMute.
     */
    fun isExoPlayerMutingManager(isToMute: Boolean) {
        isMute = if (isToMute) {
            mExoPlayer?.volume = 0.0f
            vExoPlayerMute?.setImageResource(R.drawable.exomuted)
            true
        } else {
            mExoPlayer?.volume = 100.0f
            vExoPlayerMute?.setImageResource(R.drawable.exonomuted)
            false
        }
    }

    /**
     * Matches by identity against the current fields, so only widgets of the overlay last bound
     * respond.
     */
    override fun onClick(v: View?) {
        when {
            v == vExoPlayerMute -> {
                // Toggles mute and mirrors the new state into the shared VideoPlayCallback.isMute.
                if (isMute) {
                    isExoPlayerMutingManager(false)
                    VideoPlayCallback.isMute = false
                } else {
                    isExoPlayerMutingManager(true)
                    VideoPlayCallback.isMute = true
                }
            }

            v == vExoPlayerFullScreen -> {
                val isFullScreen: Boolean = VideoPlayCallback.isFullScreen
                VideoPlayCallback.isPlayPosition = position

                val inflater = LayoutInflater.from(mActivity)
                // Inflated without a parent; layout params are supplied when it is added below.
                controlsFullscreenLayout = inflater.inflate(R.layout.set_exoplayer_fullscreen_2, null)

                // Rebinds most fields to the full-screen views; vExoPlayerFullScreen is not
                // rebound and keeps the inline button.
                vExoPlayerMute = controlsFullscreenLayout?.findViewById(R.id.mute_setting_2)
                vExoSeekBar = controlsFullscreenLayout?.findViewById(R.id.exo_progress_2)
                vExoplayerPlayLayout = controlsFullscreenLayout?.findViewById(R.id.exoplayer_play_layout_2)
                vExoplayerShare = controlsFullscreenLayout?.findViewById(R.id.set_fullscreen_share)
                exoPosition = controlsFullscreenLayout?.findViewById(R.id.exo_position)
                exoDuration = controlsFullscreenLayout?.findViewById(R.id.exo_duration)
                vPlayIcon = controlsFullscreenLayout?.findViewById(R.id.set_exoplayer_play_2)
                vBackBtn = controlsFullscreenLayout?.findViewById(R.id.set_fullscreen_back_btn)
                vContentBtn = controlsFullscreenLayout?.findViewById(R.id.content_btn_2)
                vTitle = controlsFullscreenLayout?.findViewById(R.id.main_title_2)
                vLiveList = controlsFullscreenLayout?.findViewById(R.id.set_live_list_2)
                vLiveHint = controlsFullscreenLayout?.findViewById(R.id.layout_live_hint_2)

                vTitle?.let { it.text = shareNewsTitle }

                if (isFromHome) {
                    vLiveList?.let { it.visibility = View.VISIBLE }
                } else {
                    vLiveList?.let { it.visibility = View.GONE }
                }

                if (!isVOD) {
                    vLiveHint?.let { it.visibility = View.VISIBLE }
                    exoDuration?.let { it.visibility = View.GONE }
                    exoPosition?.let { it.visibility = View.GONE }
                } else {
                    vLiveHint?.let { it.visibility = View.GONE }
                    exoDuration?.let { it.visibility = View.VISIBLE }
                    exoPosition?.let { it.visibility = View.VISIBLE }
                }

                vExoPlayerMute?.setOnClickListener(this)
                vExoPlayerFullScreen?.setOnClickListener(this)
                vExoplayerShare?.setOnClickListener(this)
                vExoplayerPlayLayout?.setOnClickListener(this)
                vBackBtn?.setOnClickListener(this)
                vContentBtn?.setOnClickListener(this)
                vLiveList?.setOnClickListener(this)
                // The inline overlay is removed so only one overlay is stacked over the player.
                controllerLayout?.clearFocus()

                if (controllerLayout?.parent != null) {
                    (controllerLayout?.parent as ViewGroup).removeView(controllerLayout)
                }

                val constraintLayout2 = ConstraintLayout(mActivity).apply {
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                }

                // MATCH_PARENT in both directions replaces the 16:9 height set in
                // setControllerLayout.
                vExoPlayerView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                (vExoPlayerView.parent as? ViewGroup)?.removeView(vExoPlayerView)
                // addView throws if the view still has a parent, hence the removeView just before.
                vExoPlayerLayout.addView(vExoPlayerView)

                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                controlsFullscreenLayout?.id = View.generateViewId()
                // Added after the PlayerView so the overlay draws on top of it.
                vExoPlayerLayout.addView(controlsFullscreenLayout, params)

                // Brings the new play icon in line with the current state.
                setPlayIcon(isPlay)

                // Full screen is entered only after the views are in place.
                VideoPlayCallback.enterVideoFullScreen(mActivity)
            }

            v == vExoplayerShare -> {
                // Sharing needs both a non-blank title and a non-blank URL; otherwise the tap does
                // nothing.
                if (shareNewsTitle.isNotBlank() && shareNewsUrl.isNotBlank()) {
                    IntentUtil().share(shareNewsTitle, shareNewsUrl)
                }
            }

            v == vExoplayerPlayLayout -> {
                // Toggles on playWhenReady rather than isPlay, so a tap while buffering
                // (playWhenReady true, not yet playing) pauses.
                if (mExoPlayer?.playWhenReady == true) {
                    isUserPaused = true
                    isPlay = false
                    mExoPlayer?.playWhenReady = false
                } else {
                    isUserPaused = false
                    mExoPlayer?.playWhenReady = true
                    isPlay = true
                }

                // The icon changes at once; onIsPlayingChanged sets it again when the player's
                // state really changes.
                setPlayIcon(isPlay)
            }

            v == vBackBtn -> {
                // In full screen, back leaves full screen; otherwise navigation is left to the
                // callback.
                if (VideoPlayCallback.isFullScreen) {
                    closeExoPlayerFullScreen()
                } else {
                    videoInterFaceRef.get()?.onNavBack()
                }
            }

            v == vContentBtn -> {
                if (shareNewsUrl.isNotBlank()) {
                    // A null newsIds list is passed as an empty ArrayList.
                    IntentUtil().startUrl(shareNewsUrl, ArrayList<Any>(newsIds ?: emptyList()))
                }
            }

            v == vLiveList -> {
                videoInterFaceRef.get()?.onNavLiveList()
            }
        }
    }

    /**
     * The PlayerView takes the full width and a 16:9 height, centred vertically; e.g. 1080 px wide
     * gives 1080 * 9 / 16 = 607 px after integer division.
     */
    fun setControllerLayout() {
        vExoPlayerView = mPlayerView!!.apply {
            // A fresh view id is generated on each call.
            id = View.generateViewId()
        }

        mPlayerView!!.let { playerView ->
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                height = mActivity.resources.displayMetrics.widthPixels * 9 / 16
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            playerView.layoutParams = params
        }

        (vExoPlayerView.parent as? ViewGroup)?.removeView(vExoPlayerView)
        vExoPlayerLayout.addView(vExoPlayerView)

        val inflater = LayoutInflater.from(mActivity)
        val controllerOverlay =
            inflater.inflate(R.layout.set_exoplayer_fullscreen, vExoPlayerLayout, false).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

        // Every overlay field, including the full-screen button, is rebound to the inline views
        // here.
        vExoPlayerMute = controllerOverlay.findViewById(R.id.mute_setting)
        vExoSeekBar = controllerOverlay.findViewById(R.id.exo_progress)
        vExoplayerPlayLayout = controllerOverlay.findViewById(R.id.exoplayer_play_layout)
        vExoPlayerFullScreen = controllerOverlay.findViewById(R.id.set_exoplayer_full_screen)
        vExoplayerShare = controllerOverlay.findViewById(R.id.set_exoplayer_share)
        vPlayIcon = controllerOverlay.findViewById(R.id.set_exoplayer_play)
        vContentBtn = controllerOverlay.findViewById(R.id.content_btn)
        vBackBtn = controllerOverlay.findViewById(R.id.set_exoplayer_back_btn)
        vLiveList = controllerOverlay.findViewById(R.id.set_live_list)
        vTitle = controllerOverlay.findViewById(R.id.main_title)
        vLiveHint = controllerOverlay.findViewById(R.id.layout_live_hint)
        exoPosition = controllerOverlay.findViewById(R.id.exo_position)
        exoDuration = controllerOverlay.findViewById(R.id.exo_duration)

        vTitle?.let { it.text = shareNewsTitle }

        controllerLayout = controllerOverlay

        if (isFromHome) {
            vLiveList?.let { it.visibility = View.VISIBLE }
        } else {
            vLiveList?.let { it.visibility = View.GONE }
        }

        if (!isVOD) {
            vLiveHint?.let { it.visibility = View.VISIBLE }
            exoDuration?.let { it.visibility = View.GONE }
            exoPosition?.let { it.visibility = View.GONE }
        } else {
            vLiveHint?.let { it.visibility = View.GONE }
            exoDuration?.let { it.visibility = View.VISIBLE }
            exoPosition?.let { it.visibility = View.VISIBLE }
        }

        // Added after the PlayerView so the overlay draws above it.
        vExoPlayerLayout.addView(controllerLayout)

        vExoPlayerMute?.setOnClickListener(this)
        vExoPlayerFullScreen?.setOnClickListener(this)
        vExoplayerShare?.setOnClickListener(this)
        vExoplayerPlayLayout?.setOnClickListener(this)
        vBackBtn?.setOnClickListener(this)
        vContentBtn?.setOnClickListener(this)
        vLiveList?.setOnClickListener(this)
    }

    /**
     * Playing shows the play icon, then clears the drawable after 2000 ms; paused shows the stop
     * icon and forces it visible. The delayed clear is posted on its own Handler, not
     * updateHandler.
     */
    fun setPlayIcon(isPlay: Boolean) {
        if (isPlay) {
            vPlayIcon?.setImageResource(R.drawable.set_video_play)

            Handler(Looper.getMainLooper()).postDelayed({
                vPlayIcon?.setImageDrawable(null)
            }, 2000)
        } else {
            vPlayIcon?.setImageResource(R.drawable.set_video_stop)
            vPlayIcon?.visibility = View.VISIBLE
        }
    }
}
