package com.renmetix.newsapp.news.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.newsapp.R

/**
 * [ViewPager2.OnPageChangeCallback] that moves the RecyclerView padding to the left side when the last page is selected
 */
class PagePaddingCallback(
    private val adapter: NewsListAdapter,
    private val recyclerView: RecyclerView,
    private val holder: RecyclerView.ViewHolder,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // tell the listener to disable scrolling once the user starts dragging this pager
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            adapter.viewPager2Listener.disableScroll()
        }
    }

    override fun onPageSelected(position: Int) {
        // This is the last index, not a count. Without an adapter it is -1, so no page matches and
        // the right padding is used.
        val itemCount = (recyclerView.adapter?.itemCount ?: 0) - 1
        // Selecting the last page moves the padding to the left. Any other page keeps it on the
        // right.
        if (position == itemCount) {
            // last
            recyclerView.setPadding(holder.itemView.context.resources.getDimensionPixelOffset(
                R.dimen.card_margin
            ), 0, 0, 0)
        } else {
            recyclerView.setPadding(0, 0, pager.resources.getDimensionPixelOffset(R.dimen.card_margin), 0)
        }
    }
}
