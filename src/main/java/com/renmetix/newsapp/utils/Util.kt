/*
 * Window and bitmap helpers of the screens: edge-to-edge windows, the status bar gap a screen's
 * root keeps, and round member icons.
 */
package com.renmetix.newsapp.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object Util {

    /**
     * Lets the window draw behind the status and navigation bars; the views that need it keep
     * their distance through shrinkStatusBarGap or UtilInsetsListener.
     */
    fun extendBehindSystemBars(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Pads the view by the system bars' insets on top of its own padding, so its content starts
     * below the status bar and ends above the navigation bar.
     */
    fun shrinkStatusBarGap(view: View) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom)
            windowInsets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Returns the largest centred circle of bitmap on a transparent square, or null when the
     * bitmap is empty.
     */
    fun getRoundBitmap(bitmap: Bitmap): Bitmap? {
        val size = minOf(bitmap.width, bitmap.height)
        if (size <= 0) return null
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, (size - bitmap.width) / 2f, (size - bitmap.height) / 2f, paint)
        return output
    }
}
