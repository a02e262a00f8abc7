/*
 * Backs a paged video list screen. getOverAllInfo fetches banner data into bannerListLiveData.
 * getVideoNewsList fetches one page of videos for a tab and either replaces or extends
 * videoListLiveData, depending on listPage. loadMoreList advances listPage before fetching, so
 * page 0 is the first load and later pages append. Failures from either request are logged and
 * published as a string through listApiError.
 */
package com.renmetix.newsapp.video.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.launchSafe
import retrofit2.HttpException

class VideoListViewModel () : ViewModel() {

    companion object {const val TAG = "VideoListViewModel" }

    private val _bannerListLiveData = MutableLiveData<GetOverAllInfoResponse>()
    val bannerListLiveData: LiveData<GetOverAllInfoResponse> = _bannerListLiveData

    private val _videoListLiveData = MutableLiveData<MutableList<Any>>()
    val videoListLiveData: LiveData<MutableList<Any>> = _videoListLiveData

    private val _listApiError = MutableLiveData<String>()
    val listApiError: LiveData<String> = _listApiError

    /**
     * Zero-based page index sent to the video list API. Page 0 replaces the list and may add the
     * banner row; any other page appends. Within this class only loadMoreList changes it.
     */
    var listPage = 0
    /**
     * Set after each successful page load; true when that page returned fewer than 20 items.
     */
    var isLastPage: Boolean = false
    /** How many videos the list holds (all pages loaded so far). */
    var totalVdoCount = 0

    fun loadMoreList(
        tabId: Int,
        stopShowLoading: (() -> Unit)?,
    ) {
        // Incremented before the request so getVideoNewsList asks for the next page. Banners are
        // passed as null because they only appear on page 0.
        listPage++
        getVideoNewsList(tabId, null, stopShowLoading)
    }

    /** News API GetOverAllInfo take video banner **/

    fun getOverAllInfo() {
        viewModelScope.launchSafe {
            try {
                val response = SetnNewsApi.getRetrofitService().getOverAllInfo()

                _bannerListLiveData.value = response
            } catch (e: Exception) {
                _listApiError.value = e.message.toString()
                Log.e(TAG, "getOverAllInfo onErrorResponse = ${e.message}")
            }
        }
    }

    /** News API **/

    fun getVideoNewsList(
        tabId: Int,
        banners: GetOverAllInfoResponse?,
        stopShowLoading: (() -> Unit)?,
    ) {

        viewModelScope.launchSafe {

            try {
                val response = SetnNewsApi.getRetrofitService().getVideoListUrl(tabId, listPage)
                // A full page is taken to be 20 items: 20 returned leaves isLastPage false, while
                // 13 returned sets it true.
                isLastPage = response.size < 20

                // the banner is only shown on the first page
                val bannerResponse = if (listPage == 0) {
                    banners
                } else {
                    null
                }
                // Built in display order: the optional banner row first, then one VideoListNews
                // row per API item.
                val newList = mutableListOf<Any>()

                // The banner row is added only on page 0, and only when a banner list is present
                // and non-empty.
                if (bannerResponse?.banner?.isNotEmpty() == true) {
                    newList.add(ViewItems.BannerNews(bannerResponse))
                }

                val videoItems = response.map { ViewItems.VideoListNews(it) }
                newList.addAll(videoItems)

                // 更新影片列表
                val currentValue = _videoListLiveData.value ?: mutableListOf()
                // Page 0 posts a fresh copy, dropping earlier rows. Later pages append to the
                // existing list instance and repost it.
                if (listPage == 0) {
                    _videoListLiveData.postValue(newList.toMutableList())
                } else {
                    currentValue.addAll(newList)
                    _videoListLiveData.postValue(currentValue)
                }
                // Counts only video rows, skipping the banner. For example, page 0 with a banner
                // and 20 videos gives 20, and a second page of 20 raises it to 40.
                totalVdoCount = (if (listPage == 0) newList else currentValue).count { it is ViewItems.VideoListNews }

            } catch (httpException : HttpException) {
                _listApiError.value = httpException.code().toString()
                Log.e(TAG, "getVideoNewsList onErrorResponse statusCode= ${httpException.message}")
            } catch (e: Exception) {
                _listApiError.value = e.message.toString()
                Log.e(TAG, "getVideoNewsList onErrorResponse = ${e.message}")
            } finally {
                // Runs after success and after both failure paths, so the caller's loading
                // indicator is dismissed whenever the request ends.
                stopShowLoading?.invoke()
            }
        }
    }
}
