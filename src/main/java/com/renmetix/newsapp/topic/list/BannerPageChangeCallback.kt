/*
 * Keeps the banner pager looping. It records each selected page in the list adapter and calls
 * disableScroll on the adapter's listener when a drag starts. Once scrolling settles on a padded
 * edge copy, it jumps without animation to the matching real page and makes the pager and tabs
 * visible.
 */
package com.renmetix.newsapp.topic.list

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.newsapp.custom.adapter.BannerAdapter

class BannerPageChangeCallback(
    private val adapter: TopicListAdapter,
    private val bannerAdapter: BannerAdapter?,
    private val holder: TopicListAdapter.BannerViewHolder
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        adapter.mPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        val binding = holder.binding

        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            adapter.viewPager2Listener.disableScroll()
        }

        if (state != ViewPager2.SCROLL_STATE_IDLE) return

        // The pager holds [last, items..., first], so with five pages index 0 jumps to 3 and index
        // 4 jumps to 1.
        if (adapter.mPosition == 0) {
            bannerAdapter?.let { binding.vpBannerPage.setCurrentItem(it.overAllInfoModels.size - 2, false) }
        } else if (bannerAdapter?.let { adapter.mPosition == it.overAllInfoModels.size - 1 } == true) {
            binding.vpBannerPage.setCurrentItem(1, false)
        }
        binding.vpBannerPage.visibility = View.VISIBLE
        binding.tlNewsListBanner.visibility = View.VISIBLE
    }
}
