/*
 * Loads one page of a topic's content list with a cache, network, then expired-cache order, keyed
 * by topic ID and contentPage. A non-empty result is set on _topicContentList, and its first item
 * supplies the title and share URL for shareInfo. An empty result, an HTTP status code or an
 * exception message goes to _contentListApiError. Values are assigned with setValue, which works
 * because viewModelScope runs this coroutine on the main thread.
 */
package com.renmetix.newsapp.topic.content

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.topic.TopicContentListModel
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 專題內容列表 viewmodel
 */
class TopicContentListViewModel : ViewModel() {

    companion object {
        val TAG: String = TopicContentListViewModel::class.java.simpleName
    }

    //  專題內容列表
    val _topicContentList = MutableLiveData<ArrayList<TopicContentListModel>>()
    val _contentListApiError = MutableLiveData<String>()
    val shareInfo = MutableLiveData<HashMap<String, Any?>>()

    /**
     * Read when the request starts, so callers set it before calling getTopicContentList. It feeds
     * both the cache key and the API arguments.
     */
    var contentPage = 0

    fun getTopicContentList(topicId: Int) {
        viewModelScope.launch {
            try {
                // For example, topicId 5 with contentPage 0 gives the key "getTopicContentUrl5_0".
                val apiKey = "getTopicContentUrl" + topicId + "_" + contentPage
                val duration = ApiCacheRepository.CacheDuration.SHORT

                val cached = ApiCacheRepository.get(apiKey)
                val response: List<TopicContentListModel> = if (
                    cached != null &&
                    ApiCacheRepository.isCacheValid(cached.timestamp, duration)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    cached.data as List<TopicContentListModel>
                } else {
                    try {
                        val fresh = SetnNewsApi.retrofitService.getTopicContentUrl(topicId, contentPage)
                        // Each topic and page pair is cached separately under its own key.
                        ApiCacheRepository.put(fresh, apiKey)
                        fresh
                    } catch (e: IOException) {
                        // fall back to the expired cache entry when the network fails
                        if (cached != null) {
                            @Suppress("UNCHECKED_CAST")
                            cached.data as List<TopicContentListModel>
                        } else {
                            // With no cached page, the IOException reaches the outer catch and its
                            // message is posted as the error.
                            throw e
                        }
                    }
                }

                if (response.isNotEmpty()) {
                    _topicContentList.value = response as ArrayList<TopicContentListModel>
                    val map = HashMap<String, Any?>()
                    // Only the first item's projectTitle and shareURL feed the share info.
                    map["title"] = response[0].projectTitle
                    map["shareUrl"] = response[0].shareURL
                    shareInfo.value = map
                } else {
                    // An empty list is reported as the literal string "null" rather than by
                    // throwing.
                    _contentListApiError.value = "null"
                }

            } catch (e: HttpException) {
                // The HTTP status code is posted as text, for example "500".
                _contentListApiError.value = e.code().toString()
                Log.e(TAG, "getTopicContentList onErrorResponse statusCode= " + e.message)
            } catch (e: Exception) {
                _contentListApiError.value = e.message.toString()
                Log.e(TAG, "getTopicContentList onErrorResponse = " + e.message)
            }
        }
    }
}
