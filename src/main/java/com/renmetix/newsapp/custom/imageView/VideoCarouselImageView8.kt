/*
 * Only the corner radius changes: the parent reads radiusRes on every onDraw, so this override
 * sets the radius of the top two corners.
 */
package com.renmetix.newsapp.custom.imageView

import android.content.Context
import android.util.AttributeSet

import com.renmetix.newsapp.R

/**
 * VideoCarouselImageView16 with 8dp (R.dimen.cornerRadius) top corners.
 */
class VideoCarouselImageView8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VideoCarouselImageView16(context, attrs, defStyle) {

    override val radiusRes: Int = R.dimen.cornerRadius
}
