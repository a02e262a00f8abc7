package com.renmetix.newsapp.custom.imageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.renmetix.newsapp.R

/**
 * for shaping news item imageView
 */

open class NewsItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ProportionImageView(context, attrs, defStyle) {

    /**
     * The clip path is added to on every draw and reset only when the size changes.
     */
    private val clipPath = Path()
    private val rect: RectF by lazy {
        RectF()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The clip follows the view's bounds; an empty rect would clip the whole picture away.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is read in whole pixels from R.dimen.cornerRadius and passed as a float for
        // both corner axes.
        val radius = resources.getDimensionPixelSize(R.dimen.cornerRadius).toFloat()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // The clip has to be set before super.onDraw so that the image drawing is limited to
        // clipPath.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
