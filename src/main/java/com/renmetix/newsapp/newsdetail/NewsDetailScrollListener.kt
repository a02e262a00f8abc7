/*
 * Records the recycler's scroll state and timestamps on the fragment, where AdClickGuardWrapper
 * reads them for its cooldown checks, and copies them to the adapter. Each scroll callback also
 * re-enables ViewPager2 swiping through the fragment's weak reference, and it dims the footer
 * while the last item is visible.
 */
package com.renmetix.newsapp.newsdetail

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.news.ViewPager2Listener

// ---------------------------------------------------------------------------
// Recycler scroll listener
// ---------------------------------------------------------------------------
class NewsDetailScrollListener(
    val fragment: NewsDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any non-idle state, whether dragging or settling, counts as scrolling, and the idle
        // timestamp is taken only on the change to idle, so a tap just after a fling stops can
        // still be rejected.
        val scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        fragment.isRecyclerScrolling = scrolling
        if (!scrolling) fragment.lastRecyclerIdleAtMs = SystemClock.elapsedRealtime()
        // Mirror the scroll state on the adapter.
        fragment.newsDetailAdapter?.apply {
            isRecyclerScrolling = fragment.isRecyclerScrolling
            lastRecyclerIdleAtMs = fragment.lastRecyclerIdleAtMs
            lastRecyclerScrollAtMs = fragment.lastRecyclerScrollAtMs
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.viewPager2ListenerRef != null) {
            (fragment.viewPager2ListenerRef?.get() as? ViewPager2Listener)?.enableScroll()
        }

        // onScrolled also fires with zero deltas after a layout pass, so only real movement
        // updates the scroll timestamp.
        if (dx != 0 || dy != 0) {
            fragment.lastRecyclerScrollAtMs = SystemClock.elapsedRealtime()
            fragment.newsDetailAdapter?.apply {
                isRecyclerScrolling = fragment.isRecyclerScrolling
                lastRecyclerIdleAtMs = fragment.lastRecyclerIdleAtMs
                lastRecyclerScrollAtMs = fragment.lastRecyclerScrollAtMs
            }
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The position of the last visible item
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The total number of items
        val totalItemCount = layoutManager.itemCount

        // 捲到最後一項時把 footer 調淡
        fragment._binding!!.rlDetailFooterLayout.alpha = 1.0f
        if (lastVisibleItemPosition == totalItemCount - 1) {
            fragment._binding!!.rlDetailFooterLayout.alpha = 0.25f
        }
    }
}
