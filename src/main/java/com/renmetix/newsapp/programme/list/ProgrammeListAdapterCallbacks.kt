/*
 * Acts both as a swipe-to-refresh listener and as the banner indicator's tab configurator. It
 * casts its one target to the type each callback needs, so refreshing requires a
 * ProgrammeListFragment and tab setup requires a BannerAdapter.
 */
package com.renmetix.newsapp.programme.list

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.custom.adapter.BannerAdapter

class ProgrammeListAdapterCallbacks(private val target : Any) : SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onRefresh() {
        with(this.target as ProgrammeListFragment){
            // 重新整理重置 是否還有資料 和 翻頁
            this.isNoMoreData = false
            with(this.programmeListViewModel){
                listPage = 0
                getOverAllInfo()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with(this.target as BannerAdapter){
            // Hides the tabs of the first and last pages, the padding copies that let the banner
            // loop.
            if(position == overAllInfoModels.size-1 || position ==0) tab.view.visibility = View.GONE
        }
    }
}
