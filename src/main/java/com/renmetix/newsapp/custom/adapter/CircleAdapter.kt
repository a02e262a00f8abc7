package com.renmetix.newsapp.custom.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

/**
 * Endless pager adapter. Subclasses pad their list with a copy of the last item at page 0 and of
 * the first item at page count - 1; when the pager settles on a copy it jumps, without animation,
 * to the real page (count - 2 or 1). The dots of mTabLayout (one tab per real item) follow the
 * page, and a tapped dot turns the pager to its page. Subclasses set mViewPager and mTabLayout;
 * the adapter is added as the pager's page listener and the tab layout's tab listener.
 */
abstract class CircleAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    ViewPager.OnPageChangeListener,
    TabLayout.OnTabSelectedListener {

    @JvmField
    protected var mViewPager: ViewPager? = null

    @JvmField
    protected var mTabLayout: TabLayout? = null

    /** The page the pager last selected. */
    @JvmField
    protected var currentPosition = 1

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPosition = position
        val tabLayout = mTabLayout ?: return
        val tabCount = tabLayout.tabCount
        if (tabCount == 0) return
        // Page 0 is the copy of the last item, page count - 1 the copy of the first.
        val index = when (position) {
            0 -> tabCount - 1
            count - 1 -> 0
            else -> position - 1
        }.coerceIn(0, tabCount - 1)
        if (tabLayout.selectedTabPosition != index) tabLayout.getTabAt(index)?.select()
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager.SCROLL_STATE_IDLE || count < 3) return
        when (currentPosition) {
            0 -> mViewPager?.setCurrentItem(count - 2, false)
            count - 1 -> mViewPager?.setCurrentItem(1, false)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val page = tab.position + 1
        val pager = mViewPager ?: return
        // Only a tap moves the pager; a tab selected by onPageSelected already matches the page.
        val shown = when (pager.currentItem) {
            0 -> count - 2
            count - 1 -> 1
            else -> pager.currentItem
        }
        if (page != shown && page < count) pager.setCurrentItem(page, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
