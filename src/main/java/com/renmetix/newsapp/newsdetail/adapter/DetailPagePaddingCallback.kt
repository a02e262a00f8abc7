/*
 * Page callback that disables the adapter's outer scrolling through its listener once a drag
 * starts. On each page selection it shifts the inner list's padding: the last page gets left
 * padding and every other page gets right padding. Both use the same dimension resource.
 */
package com.renmetix.newsapp.newsdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.renmetix.newsapp.R

internal class DetailPagePaddingCallback(
    private val adapter: NewsDetailAdapter,
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            adapter.viewPager2Listener.disableScroll()
        }
    }
    override fun onPageSelected(position: Int) {
        // With zero items this is -1, which no page position matches, so right padding is applied.
        val lastPosition = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (position == lastPosition) {
            val padding = holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.desired_padding)
            recyclerView.setPadding(padding, 0, 0, 0)
        } else {
            val padding = pager.resources.getDimensionPixelOffset(R.dimen.desired_padding)
            recyclerView.setPadding(0, 0, padding, 0)
        }
    }
}
