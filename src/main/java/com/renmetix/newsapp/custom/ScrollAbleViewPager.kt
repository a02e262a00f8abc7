package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet

/**
 * Pager whose swiping can be switched off (setPagingEnabled), e.g. while a news page is zoomed or
 * a video is full screen.
 */
class ScrollAbleViewPager(context: Context, attrs: AttributeSet?) : CustomViewPager(context, attrs)
