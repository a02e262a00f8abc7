package com.renmetix.newsapp.custom.imageView

import android.content.Context
import android.util.AttributeSet

/**
 * Photo series cover: shaped like a news item picture (all corners rounded).
 */
class PhotoSeriesImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NewsItemImageView(context, attrs, defStyle)
