/*
 * One callback object whose role depends on the runtime type of target. For a BannerAdapter it
 * configures carousel tabs, hiding the dots of the padded copy pages. For a
 * PhotoSeriesListFragment it handles swipe-to-refresh by resetting paging state and reloading. Any
 * other target type makes both methods do nothing.
 */
package com.renmetix.newsapp.photo_series.list

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.custom.adapter.BannerAdapter

class PhotoSeriesListCallbacks(
        private val target: Any
) : TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (target) {
            is BannerAdapter -> {
                // 隱藏輪播前後補上頁面的指示點
                if (position == 0 || position == target.overAllInfoModels.size - 1) {
                    tab.view.visibility = View.GONE
                }
            }
            else -> {
                return
            }
        }

    }

    override fun onRefresh() {
        when (target) {
            is PhotoSeriesListFragment -> {
                // Clears the end-of-data flag so paging can load again after the refresh.
                target.isNoMoreData = false
                target.photoSeriesListViewModel.getOverAllInfo()

                // Resetting listPage to 0 restarts paging from the first page.
                target.photoSeriesListViewModel.listPage = 0

                target.photoSeriesListViewModel.getOverAllInfo()
            }
            else -> {
            }
        }
    }
}
