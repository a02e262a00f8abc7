package com.renmetix.newsapp.custom.imageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import com.renmetix.newsapp.R

/**
 * Carousel picture with its top corners rounded (16dp here, 8dp in VideoCarouselImageView8); the
 * bottom corners stay square for the caption below, as in the older VideoCarouseImageView.
 */
open class VideoCarouselImageView16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProportionImageView(context, attrs, defStyle) {

    protected open val radiusRes: Int = R.dimen._16dp

    private val clipPath = Path()
    private val rect = RectF()
    private val radii = FloatArray(8)

    override fun onDraw(canvas: Canvas) {
        val round = resources.getDimensionPixelSize(radiusRes).toFloat()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // x,y pairs for top-left, top-right, bottom-right, bottom-left: only the top two are set.
        radii.fill(0f)
        radii.fill(round, 0, 4)
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
