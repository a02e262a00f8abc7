/*
 * Holds process-wide video playback state in a companion object: the playing list position, the
 * fullscreen flag, the shared mute choice and a map of managers keyed by position string.
 * onUpdatePlay plays the manager at one position and pauses all others. enterVideoFullScreen and
 * exitVideoFullScreen flip the fullscreen flag and, on phones, the orientation.
 * showFullScreenDialog moves a view into a black fullscreen dialog with system bars hidden.
 */
package com.renmetix.newsapp.videomanager

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

class VideoPlayCallback {

    interface UpdatePlayListener { fun onUpdate(position: Int) }

    companion object {
        /**
         * Stays NO_POSITION until onUpdatePlay or the fullscreen button sets a position.
         */
        var isPlayPosition = RecyclerView.NO_POSITION
        var isFullScreen = false
        /**
         * Starts muted.
         */
        var isMute = true

        /**
         * Keys are list positions as strings, matched against position.toString() in onUpdatePlay.
         */
        @JvmField
        var videoList = hashMapOf<String, VideoManager>()

        val onUpdatePlay = object : UpdatePlayListener {
            @UnstableApi
            override fun onUpdate(position: Int) {
                // play the player at the given position and pause all others
                videoList.mapValues { hash ->
                    if (position.toString() != hash.key) { videoList[hash.key]?.playerToPause(false) }
                    else { videoList[hash.key]?.playerToPlay() }
                    // The map built by mapValues is not kept; only the play and pause calls inside
                    // the lambda take effect.
                    hash.value
                }
                // Recorded after the loop, so it names the position that was just started.
                isPlayPosition = position
            }
        }

        fun enterVideoFullScreen(activity: Activity) {
            isFullScreen = true
            // only phones are rotated, tablets keep their orientation
            if (activity.resources.configuration.smallestScreenWidthDp < 600)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        /**
         * Phones go back to portrait rather than to their earlier orientation.
         */
        fun exitVideoFullScreen(activity: Activity) {
            isFullScreen = false
            if (activity.resources.configuration.smallestScreenWidthDp < 600)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        /**
         * Sets fullscreen state and orientation first. The view is then detached from any current
         * parent, since a view can have only one parent, and placed full-size in a new black
         * ConstraintLayout that becomes the dialog content.
         */
        fun showFullScreenDialog(
            activity: Activity,
            fullView: View?,
            playerView: Dialog
        ) {
            enterVideoFullScreen(activity)
            fullView?.clearFocus()
            fullView?.parent?.let { (it as ViewGroup).removeView(fullView) }
            playerView.setContentView(ConstraintLayout(activity)
                .apply {
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT)
                    setBackgroundColor(Color.BLACK)
                    fullView?.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT)
                    addView(fullView) })
            // The dialog window is stretched to full size, made black and flagged fullscreen; on
            // Android P and later it may also draw into the short-edge display cutout.
            playerView.window?.apply {
                setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(Color.BLACK))
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    attributes = attributes.apply {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
            }
            // A dialog cannot be shown for a finishing or destroyed activity; orientation and
            // isFullScreen have already changed by this point, so they are reset before returning.
            if (activity.isFinishing || activity.isDestroyed) {
                exitVideoFullScreen(activity)
                return
            }
            // Shown only if not already showing, so repeated calls reuse the same dialog.
            if (!playerView.isShowing) playerView.show()
            // Android R and later hide the system bars through the platform insets controller;
            // older versions use the compat controller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                playerView.window?.insetsController?.hide(WindowInsets.Type.systemBars())
            } else {
                playerView.window?.let {
                    WindowInsetsControllerCompat(it, it.decorView).hide(519)
                }
            }
        }
    }
}
