/*
 * Loads the topic tab list inside viewModelScope. It first uses a cached copy while that copy is
 * still valid, then tries the network, and falls back to an expired cached copy if the network
 * throws IOException. The list goes to _topicTabList. HTTP failures post their status code to
 * _tabApiError, and other failures post the exception message there.
 */
package com.renmetix.newsapp.topic

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.topic.Model.TopicTabModel
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class TopicViewModel : ViewModel() {

    companion object {
        val TAG: String = TopicViewModel::class.java.simpleName
    }

    //專題 - Tab
    val _topicTabList = MutableLiveData<ArrayList<TopicTabModel>>()
    val _tabApiError = MutableLiveData<String>()

    fun getTopicTabItem() {
        viewModelScope.launch {
            try {
                // The key is constant, so every call reads and writes one shared cache entry.
                val apiKey = "getTopicTabUrl"
                val duration = ApiCacheRepository.CacheDuration.SHORT

                // Even an expired entry is kept here, so the IOException branch can still fall
                // back to it.
                val cached = ApiCacheRepository.get(apiKey)
                val response: List<TopicTabModel> = if (
                    cached != null &&
                    ApiCacheRepository.isCacheValid(cached.timestamp, duration)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    cached.data as List<TopicTabModel>
                } else {
                    try {
                        val fresh = SetnNewsApi.retrofitService.getTopicTabUrl()
                        // Saving the fresh list lets calls within the SHORT duration skip the
                        // network.
                        ApiCacheRepository.put(fresh, apiKey)
                        fresh
                    } catch (e: IOException) {
                        // fall back to the expired cache entry when the network fails
                        if (cached != null) {
                            @Suppress("UNCHECKED_CAST")
                            cached.data as List<TopicTabModel>
                        } else {
                            // With nothing cached, the IOException is rethrown to the outer catch,
                            // which posts its message to _tabApiError.
                            throw e
                        }
                    }
                }

                _topicTabList.postValue(response as ArrayList<TopicTabModel>)

            } catch (e: HttpException) {
                // For example, a 404 response posts "404".
                _tabApiError.postValue(e.code().toString())
                Log.e(TAG, "getTopicTabItem onErrorResponse statusCode= " + e.message)
            } catch (e: Exception) {
                _tabApiError.postValue(e.message.toString())
                Log.e(TAG, "getTopicTabItem onErrorResponse = " + e.message)
            }
        }
    }
}
