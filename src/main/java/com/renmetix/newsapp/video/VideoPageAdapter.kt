/*
 * Supplies one VideoListFragment per video category to the video tab's ViewPager2; each page gets
 * its category id and name from the tab model at its position.
 */
package com.renmetix.newsapp.video

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renmetix.newsapp.Video.Model.VideoTabModel
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.video.list.VideoListFragment

class VideoPageAdapter(val videoTabModels: List<VideoTabModel>, manager: FragmentManager, lifecycle: Lifecycle, val viewPager2Listener: ViewPager2Listener)
    : FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int {
        return videoTabModels.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = VideoListFragment()
        val data = Bundle()
        data.putInt("videoTabId", videoTabModels[position].pageGroupID)
        data.putString("videoTabName", videoTabModels[position].pageGroupName)
        fragment.arguments = data
        fragment.viewPager2Listener = viewPager2Listener
        return fragment
    }
}
