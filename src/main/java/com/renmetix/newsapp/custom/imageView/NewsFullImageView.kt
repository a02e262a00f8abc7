package com.renmetix.newsapp.custom.imageView

import android.content.Context
import android.util.AttributeSet

/**
 * Full-width news picture (event pages): the height keeps the picture's own proportion.
 */
open class NewsFullImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProportionImageView(context, attrs, defStyle)
