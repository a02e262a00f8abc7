/*
 * Loads the list of video tabs for the UI and publishes it, or an error text, through LiveData.
 * The call runs on viewModelScope and checks ApiCacheRepository first. A cache entry still within
 * the SHORT duration is used directly. Otherwise the API is called and its response is written
 * back to the cache. If the network fails, a stale cache entry is used when one exists.
 */
package com.renmetix.newsapp.video

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.Video.Model.VideoTabModel
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VideoViewModel : ViewModel() {

    /**
     * Set only when a non-empty list arrives; every failure goes to _tabApiError instead.
     */
    val _videoTabList = MutableLiveData< ArrayList<VideoTabModel>>()
    val _tabApiError = MutableLiveData<String>()

    fun getVideoTabItem() {
        viewModelScope.launch {
            try {
                val cacheKey = "getVideoTabUrl"
                // Null when nothing is stored under this key; in that case the network fallback
                // below has nothing to return.
                val cachedEntry = ApiCacheRepository.get(cacheKey)

                // A fresh entry skips the network entirely. A stale entry is not discarded: it
                // stays in cachedEntry as the fallback for an IOException below.
                val listResult = if (cachedEntry != null && ApiCacheRepository.isCacheValid(cachedEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)
                ) {
                    // 1. Fresh cache → return directly
                    cachedEntry.data as List<VideoTabModel>
                } else {
                    // Only IOException falls back to the stale cache. A retrofit HttpException,
                    // such as a 500, reaches the outer catch even when a stale entry exists.
                    try {
                        // 2. Try fetching fresh data
                        val response = SetnNewsApi.getRetrofitService()
                            .getVideoTabUrl()

                        // 3. Save to cache
                        ApiCacheRepository.put(response, cacheKey)

                        response
                    }
                    catch (networkError: IOException) {
                        // 4. Network failed → use stale cache if available
                        if (cachedEntry != null) {
                            cachedEntry.data as List<VideoTabModel>
                        } else {
                            // No cache → propagate error
                            throw networkError
                        }
                    }
                }
                // map result to LiveData
                if (listResult.isNotEmpty()) {
                    _videoTabList.postValue(listResult as ArrayList<VideoTabModel>)
                }else{
                    // An empty list from the cache or the server is reported as an error string,
                    // so observers of _videoTabList never receive an empty list.
                    _tabApiError.postValue("listResult = null")
                }


                listResult.toString()
            }catch (e: HttpException) {
                // Observers get only the numeric status, so a 404 response posts "404".
                val statusCode = e.code()
                _tabApiError.postValue(statusCode.toString())
                Log.d("VideoViewModel", "getVideoTabItem onErrorResponse statusCode= ${e.message}")

            }catch (e: Exception){
                // A null message becomes the text "null" through toString.
                _tabApiError.postValue(e.message.toString())
                Log.d("VideoViewModel", "getVideoTabItem onErrorResponse = ${e.message}")
            }
        }
    }

    companion object {
    }
}
