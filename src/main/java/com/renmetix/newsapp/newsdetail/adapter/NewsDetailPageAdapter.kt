/*
 * Supplies the detail pager's fragments from a list of news ids. When there is more than one id,
 * it inserts a blank placeholder page after every five news pages. Each created fragment is
 * recorded by position in a small weakly referenced map, so getFragment can return it while it is
 * still alive. The pager listener is also held weakly; if it has been collected, the fragment is
 * built without arguments.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import com.renmetix.newsapp.newsdetail.NewsDetailFragment

import java.lang.ref.WeakReference

internal class NewsDetailPageAdapter(
    val newsIdList: ArrayList<*>,
    val fromNotification: String,
    activity: NewsDetailActivity,
    val fromExtendNews: Boolean,
    val selectedNewsId: Int?,
    pagerListener: NewsDetailActivity,
    val fromMoreNews: Boolean
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    val fragmentMap = SparseArray<WeakReference<Fragment>>()
    private val MAX_CACHE_SIZE = 5
    private val viewPager2ListenerRef = WeakReference(pagerListener)
    override fun createFragment(position: Int): Fragment {
        // SparseArray keeps its keys sorted, so removeAt(0) drops the lowest cached position once
        // five are held.
        if (fragmentMap.size() >= MAX_CACHE_SIZE) {
            fragmentMap.removeAt(0)
        }
        val viewPager2Listener = viewPager2ListenerRef.get()
        val newDetailFragment: NewsDetailFragment = if (newsIdList.size == 1) {
            if(viewPager2Listener != null) NewsDetailFragment.newInstance(newsIdList[position] as Int,fromNotification,false, viewPager2Listener, fromMoreNews) else NewsDetailFragment()
        } else {
            // every sixth page is a placeholder page
            if (((position + 1) % 6) == 0) {
                NewsDetailFragment()
            } else {
                // Subtracts the placeholders that come before this page. For example, position 7
                // has one placeholder (at 5) before it, so it maps to id index 6.
                val adjustedPosition = position - (position / 6)
                if(viewPager2Listener != null){
                    // Only the page whose id matches selectedNewsId, when opened from extended
                    // news, gets true.
                    if (fromExtendNews && selectedNewsId == newsIdList[adjustedPosition]) {
                        NewsDetailFragment.newInstance(newsIdList[adjustedPosition] as Int, fromNotification, true, viewPager2Listener, fromMoreNews)
                    } else {
                       NewsDetailFragment.newInstance(newsIdList[adjustedPosition] as Int,fromNotification,false, viewPager2Listener, fromMoreNews)
                    }
                }else{
                    NewsDetailFragment()
                }

            }
        }
        fragmentMap.put(position, WeakReference(newDetailFragment))
        return newDetailFragment
    }

    fun getFragment(position: Int): Fragment? {
        // Returns null if nothing was cached for the position or the fragment has been collected.
        return fragmentMap.get(position)?.get()
    }

    override fun getItemCount(): Int {
        // One id gives one page; otherwise there is one extra page per five ids. For example, 10
        // ids give 12 pages, with placeholders at positions 5 and 11.
        return if (newsIdList.size == 1) newsIdList.size else newsIdList.size + (newsIdList.size / 5)
    }
}
