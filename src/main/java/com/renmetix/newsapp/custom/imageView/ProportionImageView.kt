package com.renmetix.newsapp.custom.imageView

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.roundToInt

/**
 * ImageView whose height follows its width in proportion: height = width * proportion, where
 * proportion is the picture's own height / width unless a subclass fixes it. A height the layout
 * fixes (an exact size) wins; with no picture of known size the view measures as a plain ImageView.
 */
open class ProportionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** Height / width; null takes the drawable's intrinsic proportion. */
    protected open val proportion: Float? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode == MeasureSpec.EXACTLY) return
        val ratio = proportion ?: drawable?.let {
            if (it.intrinsicWidth > 0 && it.intrinsicHeight > 0) it.intrinsicHeight.toFloat() / it.intrinsicWidth else null
        } ?: return
        val width = measuredWidth
        var height = (width * ratio).roundToInt()
        if (heightMode == MeasureSpec.AT_MOST) height = height.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(width, height)
    }
}
