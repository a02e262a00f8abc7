/*
 * Runs WebView full-screen video for YoutubeManager. onShowCustomView wraps the page's video view
 * in a full-size black container on the activity's decor view. It also stores the view, container
 * and callback in the manager, keeps the screen on and hides the system bars. onHideCustomView
 * undoes those steps. The manager's mCustomView is the guard both methods check to decide whether
 * full screen is active. Permission requests that include audio or video capture are denied, and
 * all other requests go to the default handling.
 */
package com.renmetix.newsapp.videomanager

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class YoutubeManagerWebChromeClient(private val youtubeManager: YoutubeManager) : WebChromeClient() {
    override fun onHideCustomView() {

        with(youtubeManager) {

            // With no custom view showing there is nothing to undo, so repeated hide calls do
            // nothing.
            if (mCustomView == null) return
            val isFullScreen = VideoPlayCallback.isFullScreen
            VideoPlayCallback.exitVideoFullScreen(mActivity)
            (mFullscreenContainer?.parent as? ViewGroup)?.removeView(mFullscreenContainer)
            mFullscreenContainer = null
            mCustomView = null
            // Tells WebView its custom view is gone, then clears the callback so it fires once per
            // show.
            mCustomViewCallback?.onCustomViewHidden()
            mCustomViewCallback = null
            updateKeepScreenOn(false)
            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Cutout mode exists only from API 28. Resetting it to default keeps normal layout
            // clear of the notch again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mActivity.window.attributes = mActivity.window.attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                }
            }

            // Show the system bars again
            val windowInsetsController = WindowInsetsControllerCompat(mActivity.window, mActivity.window.decorView)
            windowInsetsController.show(
                WindowInsetsCompat.Type.systemBars()
            )

        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // One capture resource is enough to deny the whole request, and the return skips the
        // default handling.
        for (resource in request.resources) {
            if (resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE || resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                request.deny()
                return
            }
        }
        super.onPermissionRequest(request)
    }

    override fun onShowCustomView(
        view: View?,
        customViewCallback: CustomViewCallback?
    ) {
        with(youtubeManager) {
            // Only one custom view can be shown at a time, so a second request is dismissed at
            // once through its own callback.
            if (mCustomView != null) {
                customViewCallback?.onCustomViewHidden()
                return
            }

            // Without a view there is nothing to display, so WebView is told right away that it is
            // hidden.
            if (view == null) {
                customViewCallback?.onCustomViewHidden()
                return
            }

            // Full-screen video playback
            val decor = mActivity.window.decorView as FrameLayout
            // The black container fills the screen, so the areas around a letterboxed video appear
            // black.
            val container = FrameLayout(mActivity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)
                // Add the video view to the container
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
            mFullscreenContainer = container
            decor.addView(
                container,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Raises the container above the activity's existing content in the decor view.
            mFullscreenContainer?.bringToFront()

            // Storing the view marks full screen as active for the guards in both callbacks.
            mCustomView = view
            mCustomViewCallback = customViewCallback

            updateKeepScreenOn(true)

            val isFullScreen = VideoPlayCallback.isFullScreen

            // Hands the manager's current position to VideoPlayCallback before it enters full
            // screen.
            VideoPlayCallback.isPlayPosition = position

            VideoPlayCallback.enterVideoFullScreen(mActivity)

            // Full-screen mode: hide the system bars and lay out into the notch area
            mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // On API 28 and later, SHORT_EDGES lets the video extend into the display cutout.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                mActivity.window.attributes =
                    mActivity.window.attributes.apply {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
            }
            val windowInsetsController = WindowInsetsControllerCompat(mActivity.window, decor)
            windowInsetsController.hide(
                WindowInsetsCompat.Type.systemBars()
            )

        }

    }

}
