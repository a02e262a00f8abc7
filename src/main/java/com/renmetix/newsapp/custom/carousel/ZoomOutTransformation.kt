/*
 * Scales ViewPager2 pages down slightly once they move away from the centre.
 */
package com.renmetix.newsapp.custom.carousel

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ZoomOutTransformation : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.setLayerType(View.LAYER_TYPE_NONE, null)

        val MIN_SCALE = 0.99f
        if (position <= 1) { // [-Infinity,1]
            // At position 0 the scale is 1, and at 0.5 it would be 0.5 but is clamped to 0.99;
            // pages past 1 keep their previous scale.
            var scaleFactor = 1 - Math.abs(position)
            if (MIN_SCALE >= scaleFactor) {
                scaleFactor = MIN_SCALE
            }
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        }

    }
}
