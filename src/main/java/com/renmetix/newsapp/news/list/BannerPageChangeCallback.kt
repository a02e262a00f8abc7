/*
 * Keeps the banner ViewPager2 looping: each page change saves the selected index in the adapter.
 * When scrolling settles on the first or last page, the pager jumps without animation to an inner
 * page and both banner views are shown. A drag also blocks the parent pager's swiping.
 */
package com.renmetix.newsapp.news.list

import android.view.View
import androidx.viewpager2.widget.ViewPager2

import com.renmetix.newsapp.custom.adapter.BannerAdapter

class BannerPageChangeCallback(
    private val adapter: NewsListAdapter,
    private val holder: NewsListAdapter.BannerViewHolder,
    private val bannerAdapter: BannerAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        val banners = bannerAdapter.overAllInfoModels
        val binding = holder.binding
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            adapter.viewPager2Listener.disableScroll()
        }
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // 到最左或最右偷偷切换到另一页，以达成无限循环效果
            when (adapter.currentBannerPageIndex) {
                0 -> {
                    // With five banners, settling on index 0 jumps to 3, and settling on index 4
                    // jumps to 1.
                    binding.vpBannerPage.setCurrentItem(banners.size - 2, false)
                }
                banners.size - 1 -> {
                    binding.vpBannerPage.setCurrentItem(1, false)
                }
                else -> {}
            }
            binding.vpBannerPage.visibility = View.VISIBLE
            binding.tlNewsListBanner.visibility = View.VISIBLE
        }
    }

    override fun onPageSelected(position: Int) {
        adapter.currentBannerPageIndex = position
    }
}
