/*
 * Stand-in for android-youtube-player's custom-ui artifact
 * (com.pierfrancescosoffritti.androidyoutubeplayer:custom-ui), which the registry does not serve:
 * a working seek bar for the YouTube player. Current time, a SeekBar and the duration in a row;
 * added as a player listener it follows the video's duration and current second, and a drag by the
 * user ends in youtubePlayerSeekBarListener.seekTo(seconds).
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.TimeUtilities
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Both the SeekBar callbacks and the player listener land on this view. Player events it does not
 * override fall to an empty AbstractYouTubePlayerListener. seekBarTouchStarted, set between the
 * drag start and stop, is the one state that onCurrentSecond reads.
 */
open class YouTubePlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SeekBar.OnSeekBarChangeListener,
    YouTubePlayerListener by object : AbstractYouTubePlayerListener() {} {

    private var seekBarTouchStarted = false

    val videoCurrentTimeTextView = TextView(context)
    val seekBar = SeekBar(context)
    val videoDurationTextView = TextView(context)

    var youtubePlayerSeekBarListener: YouTubePlayerSeekBarListener? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        videoCurrentTimeTextView.text = TimeUtilities.formatTime(0f)
        videoDurationTextView.text = TimeUtilities.formatTime(0f)
        addView(videoCurrentTimeTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(videoDurationTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        videoCurrentTimeTextView.text = TimeUtilities.formatTime(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = false
        youtubePlayerSeekBarListener?.seekTo(seekBar.progress.toFloat())
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        if (state == PlayerConstants.PlayerState.ENDED) seekBar.progress = seekBar.max
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // While the user drags, the thumb stays under the finger.
        if (!seekBarTouchStarted) seekBar.progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        videoDurationTextView.text = TimeUtilities.formatTime(duration)
        seekBar.max = duration.toInt()
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        seekBar.secondaryProgress = (loadedFraction * seekBar.max).toInt()
    }
}
