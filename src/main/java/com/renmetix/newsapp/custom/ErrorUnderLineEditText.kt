/*
 * Search edit text with a companion helper that tints its background drawable in the error color.
 * API 29 and up uses a BlendModeColorFilter, and older versions use the PorterDuff overload. Both
 * use SRC_ATOP, so the color replaces the drawn pixels while keeping their transparency.
 */
package com.renmetix.newsapp.custom

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build

import com.renmetix.newsapp.R

class ErrorUnderLineEditText: SearchEditText {

    constructor(context: Context): super(context)

    companion object {
        // 底線改為錯誤顏色
        private fun setErrorUnderLine(text : ErrorUnderLineEditText) {
            val color = text.context.getColor(R.color.error_color)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                text.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                text.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
