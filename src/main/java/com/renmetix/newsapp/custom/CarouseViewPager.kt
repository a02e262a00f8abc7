package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

/**
 * Carousel pager inside a vertical list: once a drag turns out to be sideways, the list is asked not
 * to take the touch, so the pages swipe; an upward or downward drag still scrolls the list.
 */
class CarouseViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val sideways = abs(ev.x - downX) > abs(ev.y - downY)
                parent?.requestDisallowInterceptTouchEvent(sideways)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
