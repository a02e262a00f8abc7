/*
 * Vertical linear layout manager that tolerates index and argument errors during layout and
 * smooth-scrolls with the target snapped to the top. onLayoutChildren raises isInLayout, which
 * canScrollVertically reads so that it reports true for the whole pass, and onLayoutCompleted
 * lowers the flag again. smoothScrollToPosition builds a scroller that moves at a fixed speed per
 * inch.
 */
package com.renmetix.newsapp.custom

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

class CustomLinearLayoutManager : LinearLayoutManager {
    private var mContext: Context? = null
    private val MILLISECONDS_PER_INCH = 50f

    constructor(context: Context) : super(context, VERTICAL, false) {
        mContext = WeakReference(context).get()
    }

    var isScrollEnabled = true

    var isInLayout = false

    override fun canScrollVertically(): Boolean {
        // During layout this returns true regardless of content. Otherwise it defers to the base
        // class while scrolling is enabled (the OLD video list turns it off).
        return isInLayout || isScrollEnabled && super.canScrollVertically()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        isInLayout = true
        // 避免 IndexOutOfBoundsException
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // A caught exception ends the pass early, and isInLayout stays true until
            // onLayoutCompleted runs.
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        isInLayout = false
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller : LinearSmoothScroller = object : LinearSmoothScroller(mContext) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@CustomLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Time per pixel is 50 ms per inch divided by pixels per inch. At 480 dpi, for
                // example, each pixel takes about 0.104 ms, so the speed in inches per second is
                // the same on every screen.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
