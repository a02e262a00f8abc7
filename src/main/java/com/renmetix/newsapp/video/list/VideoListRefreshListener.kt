/*
 * On a swipe refresh, resets the fragment view model's paging to page 0, clears its last-page flag
 * and reloads through getOverAllInfo.
 */
package com.renmetix.newsapp.video.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VideoListRefreshListener(private val videoListFragment: VideoListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(videoListFragment.videoListViewModel) {
            listPage = 0
            isLastPage = false
            getOverAllInfo()
        }
    }

}
