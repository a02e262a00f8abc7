/*
 * Hides the banner tabs for the padded first and last pages. On pull-to-refresh it treats the same
 * constructor value as a TopicListFragment, clears its no-more-data flag and reloads overall info
 * with listPage reset to 0.
 */
package com.renmetix.newsapp.topic.list

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.custom.adapter.BannerAdapter

class TopicListCallback(
    private val bannerAdapter: Any?
) : SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        bannerAdapter?.let {
            // With five padded pages, tabs 0 and 4 are hidden.
            if (position == (it as BannerAdapter).overAllInfoModels.size - 1 || position == 0) {
                tab.view.visibility = View.GONE
            }
        }
    }

    override fun onRefresh() {
        val fragment = bannerAdapter as TopicListFragment

        fragment.isNoMoreData = false

        with(fragment.topicListViewModel){
            listPage = 0
            getOverAllInfo()
        }
    }
}
