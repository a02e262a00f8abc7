/*
 * Loads three pieces of news screen data in viewModelScope and publishes them through LiveData
 * fields: the tab list, the hot-event menu, and the marquee messages taken from the overall info
 * response. Each loader first reads ApiCacheRepository by its own key and uses the entry while it
 * is valid under the SHORT duration. Otherwise it calls the Retrofit service and stores the
 * response, falling back to a stale entry only when the network throws IOException. Only the tab
 * loader reports failures to observers, through _tabApiError; the other two just log. The loaders
 * share no state besides the cache, so they can run in any order.
 */
package com.renmetix.newsapp.news

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.HotEventModel
import com.renmetix.newsapp.been.news.TabModel
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel
import com.renmetix.newsapp.been.response.GetNewsTabResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.room.ApiCacheRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

class NewsViewModel: ViewModel() {
    val _newsTabList = MutableLiveData<ArrayList<TabModel>>()
    val _newsHotEventTabList = MutableLiveData<ArrayList<HotEventModel>>()
    val _marquee = MutableLiveData<MutableList<MarqueeModel>>()
    val _tabApiError = MutableLiveData<String>()
    /**
     * Reused across calls and posted as the same object to _newsTabList, so a later getTabItem
     * clears and refills the list an observer already holds.
     */
    val mutListTab = arrayListOf<TabModel>()
    fun getTabItem() {
        viewModelScope.launch {
            try {
                val cacheEntry = ApiCacheRepository.get("getNewsTabUrl")
                // A fresh cache hit skips the network entirely; an expired entry is kept only as
                // the offline fallback below.
                val responseResult:GetNewsTabResponse = if(cacheEntry!= null && ApiCacheRepository.isCacheValid(cacheEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                        cacheEntry.data as GetNewsTabResponse
                } else {
                        try {
                            // Only IOException is caught here; an HttpException skips the stale
                            // fallback and reaches the outer handler.
                            val networkResponse = SetnNewsApi.retrofitService.getNewsTabUrl()
                            ApiCacheRepository.put(networkResponse, "getNewsTabUrl")
                            networkResponse
                        } catch (e: IOException) {
                            // Fall back to a stale cache entry when the network is unavailable
                            if (cacheEntry == null) throw e
                            cacheEntry.data as GetNewsTabResponse
                        }
                    }
                mutListTab.clear()
                responseResult.tabItem.forEach { item ->
                    mutListTab.add(item)
                }
                // Drop the fixed leading columns
                var i = responseResult.fixColumn
                // Removes the head element fixColumn times, so 5 tabs with fixColumn 2 leave the
                // last 3. If fixColumn exceeds the list size, indexing [0] on the empty list
                // throws IndexOutOfBoundsException, and the generic catch reports it.
                while (i > 0){
                    mutListTab.remove(mutListTab[0])
                    i--
                }
                // A list left empty after trimming is reported as an error rather than posted as
                // an empty tab list.
                if (!mutListTab.isNullOrEmpty()) {
                    _newsTabList.postValue(mutListTab)
                }else{
                    _tabApiError.postValue("listResult = null")
                }
                responseResult.toString()
            }catch (e : HttpException){
                // Observers receive just the status code as text, for example "404".
                _tabApiError.postValue(e.code().toString())
                Log.e("NewsViewModel", "getTabItem onErrorResponse statusCode = " + e.message)
            } catch (e: Exception) {
                _tabApiError.postValue(e.message.toString())
                Log.e("NewsViewModel", "getTabItem onErrorResponse = " + e.message)
            }
        }
    }

    fun getHotEventTabItem() {
        viewModelScope.launch {
            try {
                val cacheEntry = ApiCacheRepository.get("getHotIssueMenus")
                val responseResult:List<HotEventModel> = if(cacheEntry!= null && ApiCacheRepository.isCacheValid(cacheEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                        cacheEntry.data as List<HotEventModel>
                } else {
                        try {
                            val networkResponse = SetnNewsApi.retrofitService.getHotIssueMenus()
                            ApiCacheRepository.put(networkResponse, "getHotIssueMenus")
                            networkResponse
                        } catch (e: IOException) {
                            if (cacheEntry == null) throw e
                            cacheEntry.data as List<HotEventModel>
                        }
                    }
                // Assumes the decoded list is an ArrayList; any other List type throws
                // ClassCastException, which is only logged.
                val responseHotEventList = responseResult as ArrayList<HotEventModel>
                _newsHotEventTabList.postValue(responseHotEventList)
                responseHotEventList.toString()
            }catch (e: Exception){
                Log.e("NewsViewModel", "getHotEventTabItem onErrorResponse = " + e.message)
            }
        }
    }

    fun getOverAllInfo() {
        viewModelScope.launch {
            try {
                val cacheEntry = ApiCacheRepository.get("getOverAllInfo")
                val responseResult:GetOverAllInfoResponse = if(cacheEntry!= null && ApiCacheRepository.isCacheValid(cacheEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                        cacheEntry.data as GetOverAllInfoResponse
                } else {
                        try {
                            val networkResponse = SetnNewsApi.retrofitService.getOverAllInfo()
                            ApiCacheRepository.put(networkResponse, "getOverAllInfo")
                            networkResponse
                        } catch (e: IOException) {
                            if (cacheEntry == null) throw e
                            cacheEntry.data as GetOverAllInfoResponse
                        }
                    }
                // The marquee list is posted as is, without a null or empty check.
                val responseMarqueeList = responseResult.fastMessage as MutableList<MarqueeModel>
                 _marquee.postValue(responseMarqueeList)
            }catch (e: Exception){
                Log.e("NewsViewModel", "getOverAllInfo onErrorResponse = " + e.message)
            }
        }
    }
}
