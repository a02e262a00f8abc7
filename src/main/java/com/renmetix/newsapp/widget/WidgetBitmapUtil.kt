/*
 * Shrinks a bitmap whose byte size exceeds a fixed limit, keeping its aspect ratio, and returns
 * smaller bitmaps unchanged.
 */
package com.renmetix.newsapp.widget

import android.graphics.Bitmap
import android.graphics.Matrix

object WidgetBitmapUtil {
    fun fitForRemoteViews(bitmap: Bitmap): Bitmap {
        val limitLength = 600 * 2 * 2 * 256

        if (bitmap.byteCount <= limitLength) {
            return bitmap
        }

        // Byte count grows with area, so each side scales by the square root: at four times the
        // limit, rate is 0.5.
        val rate = Math.sqrt(limitLength / bitmap.byteCount.toDouble())

        val matrix = Matrix()
        matrix.postScale(rate.toFloat(), rate.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
