/*
 * Measures a ProportionImageView that holds a 200 by 100 drawable at an exact width of 400 and
 * checks the height it picks. With no height limit it takes 400 × 100 / 200 = 200. An AT_MOST
 * limit of 150 caps that at 150. An EXACTLY height of 90 is kept as given.
 */
package com.renmetix.newsapp.custom.imageView

import android.graphics.drawable.ShapeDrawable
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProportionImageViewTest {
    private val view = ProportionImageView(ApplicationProvider.getApplicationContext()).apply {
        // A 200 x 100 picture: height is half the width.
        setImageDrawable(ShapeDrawable().apply { intrinsicWidth = 200; intrinsicHeight = 100 })
    }

    /**
     * Every measure pins the width at exactly 400, so only the height spec changes between cases.
     */
    private fun measure(heightSpec: Int) {
        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), heightSpec)
    }

    @Test
    fun heightFollowsWidthInThePictureProportion() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(400, view.measuredWidth)
        assertEquals(200, view.measuredHeight)
        measure(MeasureSpec.makeMeasureSpec(150, MeasureSpec.AT_MOST))
        assertEquals(150, view.measuredHeight)
    }

    @Test
    fun aFixedHeightWins() {
        measure(MeasureSpec.makeMeasureSpec(90, MeasureSpec.EXACTLY))
        assertEquals(90, view.measuredHeight)
    }
}
