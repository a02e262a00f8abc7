/*
 * Chooses light or dark status bar icons for a window from the current night mode and a given
 * color resource. It also keeps an instance that is created lazily.
 */
package com.renmetix.newsapp.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.Window
import androidx.core.view.WindowCompat

class StatusBarUtil {

    companion object {

        private var sStatusBarUtil: StatusBarUtil? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): StatusBarUtil? {
            if (sStatusBarUtil == null) {
                sStatusBarUtil = StatusBarUtil()
            }
            return sStatusBarUtil
        }

        private fun getActivity(context: Context?): Activity? {
            // Unwraps ContextWrapper layers recursively until an Activity is found. A context that
            // is not a wrapper ends the search with null.
            if (context == null || context !is ContextWrapper) return null
            if (context is Activity) return context
            val contextWrapper = context as ContextWrapper
            return getActivity(contextWrapper.baseContext)
        }


        fun setStatusBar(w: Window, color: Int) {
            val c = getActivity(w.context)!!.resources.configuration
            // Light appearance, meaning dark icons, is used only outside night mode and when color
            // is not android.R.color.black. The color itself is never applied to the window.
            val isLightStatusBar: Boolean =
                (c.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) && (color != android.R.color.black)
            val windowInsetsController =
                WindowCompat.getInsetsController(w, w.decorView)

            windowInsetsController.isAppearanceLightStatusBars = isLightStatusBar
        }
    }
}
