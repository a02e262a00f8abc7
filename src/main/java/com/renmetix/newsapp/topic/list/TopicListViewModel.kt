/*
 * Loads a topic's banner data and paged project-news list for the screen, and publishes the
 * results or an error string through LiveData. Both loaders follow the same path: use a cache
 * entry that is still fresh under the short duration, otherwise call the API and store the reply,
 * and on an IOException fall back to the stale entry if one exists. The list loader prepends a
 * banner row built from whatever banner response the caller passes in. Errors from both loaders go
 * to the same error LiveData.
 */
package com.renmetix.newsapp.topic.list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class TopicListViewModel : ViewModel() {

    private val _bannerList = MutableLiveData<GetOverAllInfoResponse>()
    val bannerList get() = _bannerList

    private val _topicListResult = MutableLiveData<ArrayList<ViewItems>>()
    val topicListResult get() = _topicListResult

    private val _listApiError = MutableLiveData<String>()
    val listApiError get() = _listApiError

    /**
     * Read into both the cache key and the request, but never changed in this class, so callers
     * must set it before each getTopicNewsList call.
     */
    var listPage: Int = 0

    private fun formatTopicList(
        banners: GetOverAllInfoResponse?,
        list: List<TabProjectNewsListModel>
    ): ArrayList<ViewItems> {
        // The same dataItems instance is cleared, refilled and returned on every call, so each
        // posted value is that one list.
        dataItems.clear()

        // The banner row is added only when a response exists and its banner list is non-empty;
        // one banner response plus three projects gives four rows with the banner first.
        if(banners != null && banners.banner.isNotEmpty()) {
            dataItems.add(ViewItems.BannerNews(banners))
        }

        list.forEachIndexed { _, item ->
            dataItems.add(ViewItems.ProjectListNews(item))
        }

        return dataItems
    }

    /**
     * Initialized at construction, before any coroutine can call formatTopicList.
     */
    private val dataItems = ArrayList<ViewItems>()

    companion object {
        private const val TAG = "TopicListViewModel"
    }

    fun getOverAllInfo() {
        viewModelScope.launch {
            try {
                val cacheKey = "getOverAllInfo"
                val cachedEntry = ApiCacheRepository.get(cacheKey)

                // A fresh cache hit skips the network entirely.
                val response = if (cachedEntry != null && ApiCacheRepository.isCacheValid(cachedEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                    cachedEntry.data as GetOverAllInfoResponse
                } else {
                    // Only IOException takes the stale-cache fallback; an HttpException goes
                    // straight to the outer catch.
                    try {
                        val networkResponse = SetnNewsApi.retrofitService.getOverAllInfo()
                        ApiCacheRepository.put(networkResponse, cacheKey)
                        networkResponse
                    } catch (e: IOException) {
                        // Fall back to the stale cache entry when the network fails
                        if (cachedEntry != null) {
                            cachedEntry.data as GetOverAllInfoResponse
                        } else {
                            throw e
                        }
                    }
                }

                _bannerList.value = response
                Log.d(TAG, response.toString())
            } catch (e: Exception) {
                // An HTTP failure reports just its status code, such as "404"; any other failure
                // reports its message, and a null message becomes the text "null".
                _listApiError.value = if (e is HttpException) e.code().toString() else e.message.toString()
                Log.e(TAG, "getOverAllInfo onErrorResponse = ${e.message}")
            }
        }
    }

    fun getTopicNewsList(tabId: Int, banners: GetOverAllInfoResponse?) {
        viewModelScope.launch {
            try {
                // Key per tab and page, e.g. tabId 5 and page 2 give "getTopicList52".
                val cacheKey = "getTopicList${tabId}${listPage}"
                val cachedEntry = ApiCacheRepository.get(cacheKey)

                val response = if (cachedEntry != null && ApiCacheRepository.isCacheValid(cachedEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                    @Suppress("UNCHECKED_CAST")
                    cachedEntry.data as List<TabProjectNewsListModel>
                } else {
                    try {
                        val networkResponse = SetnNewsApi.retrofitService.getTopicList(tabId, listPage, 0)
                        ApiCacheRepository.put(networkResponse, cacheKey)
                        networkResponse
                    } catch (e: IOException) {
                        // Fall back to the stale cache entry when the network fails
                        if (cachedEntry != null) {
                            @Suppress("UNCHECKED_CAST")
                            cachedEntry.data as List<TabProjectNewsListModel>
                        } else {
                            throw e
                        }
                    }
                }

                _topicListResult.value = formatTopicList(banners, response)
                Log.d(TAG, response.toString())
            } catch (e: HttpException) {
                _listApiError.value = e.code().toString()
                Log.e(TAG, "getTopicNewsList onErrorResponse statusCode= ${e.message}")
            } catch (e: Exception) {
                _listApiError.value = e.message.toString()
                Log.e(TAG, "getTopicNewsList onErrorResponse = ${e.message}")
            }
        }
    }
}
