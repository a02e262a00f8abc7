/*
 * Handles a loaded hot-tag list: when the fragment is the current page, its tag texts are joined
 * by commas into thisPageAllSeoTag, e.g. tags a and b give "a,b". If the view model has a newsId,
 * each tempArray list is cleared and contentAdItem nulled before getNewsDetail reloads with these
 * tags and refresh.
 */
package com.renmetix.newsapp.newsdetail

import androidx.lifecycle.viewModelScope

import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.utils.launchSafe

class NewsDetailFragmentHotTagsCallback(private val fragment: NewsDetailFragment, private val refresh: Boolean) :
    Function1<List<HotTagModel>, Unit> {
    override fun invoke(it: List<HotTagModel>) {
        // 僅在目前頁面時執行
        if (fragment.currentPage) fragment.thisPageAllSeoTag = it.map { hotTagModel -> hotTagModel.tagText }.joinToString(",")

        fragment.newsDetailViewModel.newsId?.let { newsId ->
            val newsDetailViewModel = fragment.newsDetailViewModel
            // 清除暫存資料後重新載入新聞內容
            for (entry in newsDetailViewModel.tempArray.entries) {
                entry.value.clear()
            }
            newsDetailViewModel.contentAdItem.value = null
            newsDetailViewModel.viewModelScope.launchSafe {
                newsDetailViewModel.getNewsDetail(newsId, it, refresh)
            }
        }
    }
}
