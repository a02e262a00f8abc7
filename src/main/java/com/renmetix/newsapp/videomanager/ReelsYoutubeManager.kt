/*
 * Wraps an android-youtube-player view for one item in a video list. On construction it builds the
 * player view and an inline controller overlay inside vYoutubeLayout. When the player reports
 * ready, it loads or cues the video whose id is parsed from youtubeURL. Overlay taps go through
 * onClick, which toggles mute, shares, hands navigation to VideoInterFace, or rebuilds
 * vYoutubeLayout with a fullscreen controller. Player callbacks keep isPlay, currentSecond and the
 * keep-screen-on flag current. A resume position can be requested before or after the player is
 * ready: it is held as pending, applied on readiness, then rechecked by a delayed seek.
 */
package com.renmetix.newsapp.videomanager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.TimeUtilities
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBarListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.UrlUtil

import java.util.ArrayList
import java.util.HashMap

@UnstableApi
class ReelsYoutubeManager(
    private val mActivity: Activity,
    private val youtubeURL : String,
    var vYoutubeLayout: ConstraintLayout,
    private val shareInfo : Map<String, String?>?,
    private val newsIds: List<Int>?,
    private val videoInterFace: VideoInterFace?,
    private val isFromHome: Boolean,
    private val isVOD: Boolean,
    private val position: Int
) : View.OnClickListener {
    private val TAG = "ReelsYoutubeManager"

    /**
     * Created anew by every setControllerLayout call; keeps its previous value if creating the
     * view threw.
     */
    var vYoutubePlayerView : YouTubePlayerView? = null
    /**
     * Starts as a placeholder and is replaced by the player view once setControllerLayout
     * succeeds. closeYoutubePlayerFullScreen detaches whatever it currently holds.
     */
    var vYoutubeView : View = View(mActivity)
    /**
     * Null until onReady fires. Requests made before that are held in shouldPlayWhenCued or
     * pendingResumeSeconds.
     */
    var vYoutubePlayer : YouTubePlayer? = null
    /**
     * These view references are rebound to the fullscreen overlay's views when fullscreen opens.
     * setControllerLayout binds them again to the inline overlay.
     */
    private var vYoutubeMute :ImageView?= null
    private var vYoutubePlayerShare :ImageView?= null
    private var vYoutubeFullScreen :ImageView?= null
    private var vPlayIcon: ImageView?= null
    private var vTitle: TextView ?= null
    private var vBackBtn : ImageView ?= null
    private var vContentBtn :TextView ?= null
    private var vYoutubePlayerSeekBar: YouTubePlayerSeekBar?= null
    private var vLiveList: ImageView?= null
    private var vLiveHint: LinearLayout ?= null

    /**
     * A missing map or a missing key falls back to an empty string, which disables sharing and the
     * web button.
     */
    private val shareNewsTitle = shareInfo?.get("title") ?: ""
    private val shareNewsUrl = shareInfo?.get("shareUrl") ?: ""
    /**
     * Last playback position in seconds reported by the player. It is the start point when a
     * rebuilt VOD player becomes ready, and the value compared against resume targets.
     */
    var currentSecond : Float = 0.0F
    /**
     * Resume request waiting for a ready player; cleared once applyPendingResumeIfPossible loads
     * or cues it.
     */
    private var pendingResumeSeconds: Float? = null
    private var pendingResumeShouldPlay: Boolean = false
    /**
     * Target for the delayed check in resumeCheckRunnable. It is kept apart from
     * pendingResumeSeconds so the check still runs after the pending resume was applied.
     */
    private var pendingResumeCheckSeconds: Float? = null
    private var resumeCheckAttempts: Int = 0
    /**
     * Records a play or pause request made before the player existed; a true value is acted on
     * when the player reaches VIDEO_CUED.
     */
    private var shouldPlayWhenCued: Boolean = false
    val resumeCheckHandler = Handler(Looper.getMainLooper())
    var isLifecyclePaused = false
    /**
     * Set when playback moves from playing to paused; cleared when playing resumes.
     */
    var isUserPaused = false
    var isPlay = false
    var isMute = false
    private var exoPosition : TextView? = null
    private var exoDuration : TextView? = null
    var controllerLayout : View? = null
    private var controlsFullscreenLayout : View? = null

    /**
     * Leaves fullscreen by restoring orientation if needed, releasing the current player view and
     * removing the fullscreen overlay. It then builds a new player and inline overlay through
     * setControllerLayout. For VOD the new player starts from currentSecond when it becomes ready.
     */
    fun closeYoutubePlayerFullScreen(){
        if (VideoPlayCallback.isFullScreen){
            VideoPlayCallback.exitVideoFullScreen(mActivity)
        }
        vYoutubeView.clearFocus()
        if (vYoutubeView.parent != null) {
            (vYoutubeView.parent as ViewGroup).removeView(vYoutubeView)
        }
        // Released here and replaced by a fresh view in setControllerLayout below.
        vYoutubePlayerView?.release()
        if (controlsFullscreenLayout != null){
            controlsFullscreenLayout!!.clearFocus()
        }
        if (controlsFullscreenLayout != null && controlsFullscreenLayout!!.parent != null) {
            (controlsFullscreenLayout!!.parent as ViewGroup).removeView(controlsFullscreenLayout)
        }
        setControllerLayout()
    }

    /**
     * Updates both the player and the icon. With no player yet, only the icon and the flag change.
     */
    fun isMutingManager(isCheck : Boolean){
        if(isCheck){
            this.vYoutubePlayer?.mute()
            this.vYoutubeMute?.setImageResource(R.drawable.youtube_volume_off_btn)
            isMute = true
        }else{
            this.vYoutubePlayer?.unMute()
            this.vYoutubeMute?.setImageResource(R.drawable.youtube_volume_on_btn)
            isMute = false
        }
    }
    /**
     * If the player is not ready, the request is only remembered and replayed on VIDEO_CUED.
     * Otherwise the stored request is cleared and the player plays or pauses at once.
     */
    fun isPlayManager(isCheck : Boolean){
        if (vYoutubePlayer == null) {
            shouldPlayWhenCued = isCheck
            return
        }
        shouldPlayWhenCued = false
        isPlay = isCheck

        if (isCheck){
            vYoutubePlayer?.play()
        }else{
            vYoutubePlayer?.pause()
        }
    }

    /**
     * A single handler serves both the inline and the fullscreen overlay. Buttons are matched by
     * identity against the current field values, so only views from the most recently bound
     * overlay are recognised.
     */
    override fun onClick(v: View?) {
        if (v == vYoutubeMute) {
            // The choice is mirrored into VideoPlayCallback.isMute so it is shared beyond this
            // manager.
            if (isMute) {
                isMutingManager(false)
                VideoPlayCallback.isMute = false
            } else {
                isMutingManager(true)
                VideoPlayCallback.isMute = true
            }
        } else if (v == vYoutubeFullScreen){
            val isCheck = VideoPlayCallback.isFullScreen
            // Records this item's position as the playing one while fullscreen.
            VideoPlayCallback.isPlayPosition = position
            val activity = mActivity

            val inflater = LayoutInflater.from(activity)
            // Inflated without a parent; layout params are supplied when it is added to
            // vYoutubeLayout below.
            controlsFullscreenLayout = inflater.inflate(R.layout.layout_youtubel_fullscreen_controller, null)
            vPlayIcon = controlsFullscreenLayout?.findViewById(R.id.main_official_video_play)
            vYoutubeMute = controlsFullscreenLayout?.findViewById(R.id.main_video_muting)
            vYoutubePlayerShare = controlsFullscreenLayout?.findViewById(R.id.main_video_share)
            vTitle = controlsFullscreenLayout?.findViewById(R.id.main_video_title)
            vContentBtn = controlsFullscreenLayout?.findViewById(R.id.continue_watching_txt)
            vBackBtn = controlsFullscreenLayout?.findViewById(R.id.main_video_back_btn)
            vYoutubePlayerSeekBar = controlsFullscreenLayout?.findViewById(R.id.youtube_player_seekbar)
            // The seek bar is registered as a player listener so it follows progress, and its drag
            // callback seeks the player.
            vYoutubePlayerSeekBar?.let { seekBar ->
                vYoutubePlayer?.addListener(seekBar)
                seekBar.youtubePlayerSeekBarListener = object : YouTubePlayerSeekBarListener {
                    override fun seekTo(time: Float) {
                        vYoutubePlayer?.seekTo(time)
                    }
                }
            }
            exoPosition = controlsFullscreenLayout?.findViewById(R.id.exo_position)
            exoDuration = controlsFullscreenLayout?.findViewById(R.id.exo_duration)
            vLiveList = controlsFullscreenLayout?.findViewById(R.id.main_video_list)
            vLiveHint = controlsFullscreenLayout?.findViewById(R.id.live_hint_box)
            if(isFromHome){
                vLiveList?.visibility = View.VISIBLE
            }else{
                vLiveList?.visibility = View.GONE
            }
            // Live streams show the live hint and hide elapsed and total time; VOD does the
            // reverse.
            if (!isVOD) {
                vLiveHint?.visibility = View.VISIBLE
                exoDuration?.visibility = View.GONE
                exoPosition?.visibility = View.GONE
            } else {
                vLiveHint?.visibility = View.GONE
                exoDuration?.visibility = View.VISIBLE
                exoPosition?.visibility = View.VISIBLE
            }

            vTitle?.text = shareNewsTitle
            vPlayIcon?.visibility = View.GONE
            // vYoutubeFullScreen is not rebound here, so it still refers to the inline overlay's
            // button.
            vYoutubeMute?.setOnClickListener(this@ReelsYoutubeManager)
            vYoutubePlayerShare?.setOnClickListener(this@ReelsYoutubeManager)
            vBackBtn?.setOnClickListener(this@ReelsYoutubeManager)
            vContentBtn?.setOnClickListener(this@ReelsYoutubeManager)
            vLiveList?.setOnClickListener(this@ReelsYoutubeManager)

            // The same player view is detached and added back, so the player object is kept. The
            // inline controller is removed entirely.
            if (vYoutubePlayerView != null){
                vYoutubePlayerView!!.clearFocus()
            }
            if (vYoutubePlayerView != null && vYoutubePlayerView!!.parent != null) {
                (vYoutubePlayerView!!.parent as ViewGroup).removeView(vYoutubePlayerView)
            }
            if (controllerLayout != null){
                controllerLayout!!.clearFocus()
            }
            if (controllerLayout != null && controllerLayout!!.parent != null) {
                (controllerLayout!!.parent as ViewGroup).removeView(controllerLayout)
            }

            val constraintLayout = ConstraintLayout(activity)
            constraintLayout.id = View.generateViewId()
            constraintLayout.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

            vYoutubePlayerView?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // The non-null assertion throws if setControllerLayout failed to create the player
            // view.
            vYoutubeLayout.addView(vYoutubePlayerView!!)

            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (controlsFullscreenLayout != null) {
                controlsFullscreenLayout?.id = View.generateViewId()
            }
            // Added after the player view, so the overlay is drawn on top of it.
            vYoutubeLayout.addView(controlsFullscreenLayout!!, layoutParams)
            // Sets the shared fullscreen flag and, on phones, forces landscape.
            VideoPlayCallback.enterVideoFullScreen(mActivity)

        } else if(v == vYoutubePlayerShare){
            // Shares only when both the title and the URL are non-blank.
            if (shareNewsTitle != null && shareNewsTitle.isNotBlank() && shareNewsUrl != null && shareNewsUrl.isNotBlank()) {
                IntentUtil().share(shareNewsTitle!!, shareNewsUrl!!)
            }
        } else if(v == vBackBtn){
            // Back exits fullscreen when it is active; otherwise the host handles it.
            if (VideoPlayCallback.isFullScreen) {
                closeYoutubePlayerFullScreen()
            } else {
                val vVideoInterFace = videoInterFace
                if (vVideoInterFace != null) {
                    vVideoInterFace.onNavBack()
                }
            }
        } else if(v == vContentBtn){
            // Opens the share URL and passes along the news ids, or an empty list when there are
            // none.
            if (shareNewsUrl.isNotBlank()) {
                IntentUtil().startUrl(
                    url= shareNewsUrl,
                    newsList = ArrayList<Any>(newsIds ?: emptyList()))
            }
        }else if(v == vLiveList){
            val vVideoInterFace = videoInterFace
            if (vVideoInterFace != null) {
                vVideoInterFace.onNavLiveList()
            }
        }

    }
    /**
     * Builds the player and inline overlay as soon as the manager is constructed, so
     * vYoutubeLayout must already be usable.
     */
    init {
        setControllerLayout()
    }

    /**
     * Creates a new player view and inline controller overlay and adds both to vYoutubeLayout,
     * player first. It runs from init and again after fullscreen closes, so each call yields a
     * fresh player that reports onReady again.
     */
    fun setControllerLayout(){

        val activity = mActivity
        try {
            // The library's fullscreen callbacks are left empty; fullscreen is driven from onClick
            // instead.
            vYoutubePlayerView = YouTubePlayerView(activity).apply {
                addFullscreenListener(object : FullscreenListener{
                    override fun onEnterFullscreen(
                        fullscreenView: View,
                        exitFullscreen: () -> Unit
                    ) {

                    }

                    override fun onExitFullscreen() {

                    }
                })
            }
        } catch (e: Exception) {
            // On failure the method returns before any overlay is built or the player is
            // initialized.
            Log.e(TAG, "Failed to initialize YouTubePlayerView: ${e.message}", e)
            return
        }
        vYoutubeView = vYoutubePlayerView!!
        vYoutubeView.id = View.generateViewId()
        vYoutubePlayerView!!.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Automatic initialization is off, so the player stays idle until the explicit initialize
        // call at the end of this method.
        vYoutubePlayerView!!.enableAutomaticInitialization = false

        vYoutubeLayout.addView(vYoutubeView)

        val inflater = LayoutInflater.from(activity)
        // Inflated against vYoutubeLayout for layout resolution but not attached; it is added
        // after its views are wired.
        controllerLayout = inflater.inflate(R.layout.layout_youtubel_controller, vYoutubeLayout, false)
        controllerLayout!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        vPlayIcon = controllerLayout!!.findViewById(R.id.yt_controller_play_icon)
        vYoutubeMute = controllerLayout!!.findViewById(R.id.yt_controller_volume)
        vYoutubePlayerShare = controllerLayout!!.findViewById(R.id.yt_controller_share)
        vTitle = controllerLayout!!.findViewById(R.id.yt_controller_title)
        vContentBtn = controllerLayout!!.findViewById(R.id.yt_controller_web_btn)
        vBackBtn = controllerLayout!!.findViewById(R.id.yt_controller_back_btn)
        vYoutubeFullScreen = controllerLayout!!.findViewById(R.id.yt_controller_full_screen)
        vYoutubePlayerSeekBar = controllerLayout!!.findViewById(R.id.yt_controller_seek_bar)
        vLiveList = controllerLayout!!.findViewById(R.id.yt_controller_live_list)
        vLiveHint = controllerLayout!!.findViewById(R.id.yt_controller_live_hint)

        if(isFromHome){
            vLiveList?.visibility = View.VISIBLE
        }else{
            vLiveList?.visibility = View.GONE
        }
        // Applies the same live/VOD visibility rule as the fullscreen overlay.
        if (!isVOD) {
            vLiveHint?.visibility = View.VISIBLE
            exoDuration?.visibility = View.GONE
            exoPosition?.visibility = View.GONE
        } else {
            vLiveHint?.visibility = View.GONE
            exoDuration?.visibility = View.VISIBLE
            exoPosition?.visibility = View.VISIBLE
        }

        vTitle?.text = shareNewsTitle
        vPlayIcon?.visibility = View.GONE

        vYoutubeMute?.setOnClickListener(this)
        vYoutubePlayerShare?.setOnClickListener(this)
        vBackBtn?.setOnClickListener(this)
        vContentBtn?.setOnClickListener(this)
        vYoutubeFullScreen?.setOnClickListener(this)
        vLiveList?.setOnClickListener(this)

        vYoutubeLayout.addView(controllerLayout!!)

        val playListener = object : AbstractYouTubePlayerListener() {

            // Runs each time a freshly created player finishes loading. A pending resume takes
            // priority. Otherwise a VOD restarts from currentSecond and a live stream starts at 0.
            // Home feed items autoplay through loadVideo; other items are only cued. For example,
            // a VOD left at 42.5 seconds outside the home feed is cued at 42.5.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                vYoutubePlayer = youTubePlayer
                val videoId = UrlUtil.getYoutubeID(youtubeURL)
                // applyPendingResumeIfPossible returns true only when it has already loaded or
                // cued the video, and then the default start is skipped.
                if (!videoId.isNullOrEmpty() && !applyPendingResumeIfPossible(videoId)) {
                    val currentSecond = if (isVOD && this@ReelsYoutubeManager.currentSecond > 0f) {
                        this@ReelsYoutubeManager.currentSecond
                    } else {
                        0f
                    }

                    if(isFromHome){
                        vYoutubePlayer?.loadVideo(videoId, currentSecond)
                    }else{
                        vYoutubePlayer?.cueVideo(videoId, currentSecond)
                    }
                }
                vYoutubePlayerSeekBar?.let { seekBar ->
                    youTubePlayer.addListener(seekBar)
                    seekBar.youtubePlayerSeekBarListener = object : YouTubePlayerSeekBarListener {
                        override fun seekTo(time: Float) {
                            vYoutubePlayer?.seekTo(time)
                        }
                    }
                }

                youTubePlayer.addListener(object : AbstractYouTubePlayerListener(){
                    // Keeps currentSecond in step with playback, so a rebuilt player or the resume
                    // check can compare against it.
                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

                        exoPosition?.text = TimeUtilities.formatTime(second)
                        currentSecond = second
                    }

                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerConstants.PlayerState
                    ) {
                        when (state) {
                            PlayerConstants.PlayerState.PLAYING -> {
                                isUserPaused = false
                                vPlayIcon?.visibility = View.GONE
                                this@ReelsYoutubeManager.isPlay = true
                                Log.d(TAG, "youtubeplayer=play,position="+position)

                                updateKeepScreenOn(true)
                            }

                            PlayerConstants.PlayerState.PAUSED -> {
                                // A pause counts as a user pause only if the player was playing
                                // just before. Pauses from other states leave isUserPaused
                                // unchanged.
                                if (this@ReelsYoutubeManager.isPlay) {
                                    isUserPaused = true
                                }
                                this@ReelsYoutubeManager.isPlay = false
                                Log.d(TAG, "youtubeplayer=pause,position="+position)

                                updateKeepScreenOn(false)
                            }
                            PlayerConstants.PlayerState.BUFFERING -> {
                                updateKeepScreenOn(true)
                            }
                            // Tells the host which list position finished.
                            PlayerConstants.PlayerState.ENDED -> {
                                isPlay = false
                                videoInterFace?.onVideoEnd(position)
                                updateKeepScreenOn(false)
                            }

                            // Replays a play request that arrived before the player was ready.
                            // isPlayManager also clears the stored request, now that the player
                            // exists.
                            PlayerConstants.PlayerState.VIDEO_CUED -> {
                                if (shouldPlayWhenCued) {
                                    isPlayManager(true)
                                }

                                updateKeepScreenOn(false)
                            }
                            else -> updateKeepScreenOn(false)
                        }
                    }

                    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                        exoDuration?.text = TimeUtilities.formatTime(duration)
                    }
                })

            }
        }

        // controls(0) hides YouTube's own controls in favour of the overlay, and rel(0) limits
        // related videos.
        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .build()

        // The true argument is the library's handleNetworkEvents flag.
        vYoutubePlayerView?.initialize(playListener, true, options)
    }

    /**
     * Driven by player state: on while playing or buffering, off in every other state.
     */
    fun updateKeepScreenOn(isKeepOn: Boolean) {
        vYoutubePlayerView?.keepScreenOn = isKeepOn
    }

    /**
     * Ignored for live streams and for non-positive positions. If the player is ready the resume
     * is applied now; otherwise it waits for onReady. In both cases a check is scheduled 900 ms
     * later that seeks if playback still lags the target.
     */
    fun resumeFromSeconds(seconds: Float, shouldPlay: Boolean) {
        if (!isVOD || seconds <= 0f) return
        pendingResumeSeconds = seconds
        pendingResumeShouldPlay = shouldPlay

        val videoId = UrlUtil.getYoutubeID(youtubeURL)
        // The return value is ignored; with no ready player the request simply stays pending.
        applyPendingResumeIfPossible(videoId)

        pendingResumeCheckSeconds = seconds
        resumeCheckAttempts = 0
        // Removing the callback first keeps only one check scheduled when resume is requested
        // repeatedly.
        resumeCheckHandler.removeCallbacks(resumeCheckRunnable)
        resumeCheckHandler.postDelayed(resumeCheckRunnable, 900L)
    }

    /**
     * Loads or cues the pending video at the pending second, clears the request and returns true.
     * It returns false and keeps the request when nothing is pending, the stream is live, the id
     * is empty or the player is not ready.
     */
    fun applyPendingResumeIfPossible(videoId: String?): Boolean {
        val seconds = pendingResumeSeconds ?: return false
        if (!isVOD || videoId.isNullOrEmpty()) return false
        val player = vYoutubePlayer ?: return false

        // Only cue (no autoplay) when playback was not requested and the player is not on the home feed.
        if (pendingResumeShouldPlay || isFromHome) {
            player.loadVideo(videoId, seconds)
        } else {
            player.cueVideo(videoId, seconds)
        }

        if (seconds > 0f) {
            currentSecond = seconds
        }
        pendingResumeSeconds = null
        pendingResumeShouldPlay = false
        return true
    }

    // Waits for the player (up to 3 retries), then seeks if playback has not reached the resume point.
    private val resumeCheckRunnable = object : Runnable {
        // While the player is missing, the check reposts itself every 900 ms; after that it seeks
        // only if playback is more than one second behind. With target 120, currentSecond 60
        // triggers a seek, but 119.5 does not, since 120.5 is not below 120. Without a player the
        // seek call does nothing, yet currentSecond is still set to the target.
        override fun run() {
            val targetSeconds = pendingResumeCheckSeconds ?: return
            if (vYoutubePlayer == null && resumeCheckAttempts < 3) {
                resumeCheckAttempts += 1
                resumeCheckHandler.postDelayed(this, 900L)
                return
            }
            if (currentSecond + 1f < targetSeconds) {
                vYoutubePlayer?.seekTo(targetSeconds)
                currentSecond = targetSeconds
            }
            pendingResumeCheckSeconds = null
            resumeCheckAttempts = 0
        }
    }
}
