/*
 * Page callback that only tells the adapter's pager listener to disable scrolling when a drag on
 * the pager begins.
 */
package com.renmetix.newsapp.newsdetail.adapter

import androidx.viewpager2.widget.ViewPager2

internal class DetailPageScrollCallback(
    private val adapter: NewsDetailAdapter
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            adapter.viewPager2Listener.disableScroll()
        }
    }
}
