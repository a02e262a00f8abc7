/*
 * Fetches four data sources at the same time, then builds the news list from all of their results.
 */
package com.renmetix.newsapp.news.list

import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.utils.launchSafe
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun NewsListViewModel.loadNewsData(pageId: String): Unit = coroutineScope {

    val getOverAllInfo = async { getOverAllInfo() }
    val getNewsDirectory = async { getTabProjectNewsList(pageId) }
    val getHotTag = async { getHotTag(pageId) }
    val getWidget = async { getWidget(pageId) }

    // If any fetch fails, coroutineScope cancels the others and rethrows, so loadNewsList is never
    // reached.
    val overAllInfoData = getOverAllInfo.await()
    val newsDirectoryList = getNewsDirectory.await()
    val hotTagList = getHotTag.await()
    val widgetList = getWidget.await()

    // This is launched in viewModelScope, so loadNewsData returns without waiting for the list to
    // be built.
    viewModelScope.launchSafe { loadNewsList(pageId, newsDirectoryList, hotTagList, overAllInfoData, widgetList) }
}
