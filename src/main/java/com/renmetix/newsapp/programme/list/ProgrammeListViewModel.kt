/*
 * Loads banner info and a tab's programme or live list through a short-lived API cache, and
 * publishes the results as LiveData. When the network fails, it falls back to a stale cached
 * entry. getOverAllInfo fills bannerList. getProgrammeNewsList accepts a GetOverAllInfoResponse as
 * callback so that page 0 can start with a banner. For tab 0 it builds live rows with
 * formatLiveList, and for other tabs programme rows with formatProgrammeList. Set listPage before
 * each fetch, because both the cache key and the request read it. Failures post either a message
 * or an HTTP status code to listApiError.
 */
package com.renmetix.newsapp.programme.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.programme.Live
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.been.response.GetProgrammeListResponse
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.launchSafe

import java.io.IOException

import retrofit2.HttpException

class ProgrammeListViewModel : ViewModel() {
    private val _programmeResult= MutableLiveData<ArrayList<ViewItems>>()
    val programmeResult: LiveData<ArrayList<ViewItems>>
        get() = _programmeResult
    private val _bannerList: MutableLiveData<GetOverAllInfoResponse> = MutableLiveData<GetOverAllInfoResponse>()
    val bannerList: LiveData<GetOverAllInfoResponse>
        get() = _bannerList
    private val _listApiError = MutableLiveData<String>()
    val listApiError: LiveData<String>
        get() = _listApiError
    /**
     * Page index read by the cache key, the API request and both formatters; page 0 is the only
     * one that gets banners and section titles.
     */
    var listPage = 0
    /**
     * Row buffer shared by both formatters, cleared and refilled on every call and returned as-is,
     * so each value posted to programmeResult is this same ArrayList instance.
     */
    private val dataItems =ArrayList<ViewItems>()
    private val mutLiveContentModel = ArrayList<Live>()
    /**
     * Holds mutLiveContentModel itself rather than a copy; a programme tab load replaces it with a
     * fresh empty list.
     */
    val _mutLiveContentList = MutableLiveData<ArrayList<Live>>()
    /**
     * Fallback tab used when getProgrammeNewsList gets no tab ID or no result; a value of 0
     * selects the live layout.
     */
    var tabId: Int? = null

    fun getOverAllInfo() {
        viewModelScope.launchSafe {
            try {
                val cacheKey = "getOverAllInfo"
                val cacheEntry = ApiCacheRepository.get(cacheKey)
                
                // 檢查快取是否有效（短期快取）
                val callback = if (cacheEntry != null && 
                    ApiCacheRepository.isCacheValid(
                        cacheEntry.timestamp, 
                        ApiCacheRepository.CacheDuration.SHORT
                    )) {
                    // 使用快取資料
                    cacheEntry.data as GetOverAllInfoResponse
                } else {
                    // 快取無效或不存在，從API獲取資料
                    try {
                        // Only IOException is caught below, so an HttpException skips the
                        // stale-cache fallback and reaches the outer catch as an error message.
                        val apiResponse = SetnNewsApi.retrofitService.getOverAllInfo()
                        // 將資料存入快取
                        ApiCacheRepository.put(apiResponse, cacheKey)
                        apiResponse
                    } catch (e: IOException) {
                        // API請求失敗，若快取不為空，返回快取資料
                        (cacheEntry ?: throw e).data as GetOverAllInfoResponse
                    }
                }

                _bannerList.value = callback
                Log.d("TopicListViewModel", "成功=$callback")
            } catch (e: Exception) {
                // A null exception message becomes the text "null" here, because toString works on
                // nullable values.
                _listApiError.value = e.message.toString()
                Log.e("TopicListViewModel", "getOverAllInfo onErrorResponse = ${e.message}")
            }
        }
    }

    fun getProgrammeNewsList(integer: Int? = null, callback: GetOverAllInfoResponse? = null) {
        viewModelScope.launchSafe {
            try {
                // The tab ID and page are joined with a separator. For example, tab 3, page 0
                // gives "getProgrammeList3_0".
                val cacheKey = "getProgrammeList${integer}_${listPage}"
                // 先以傳入的分頁 ID 取資料，取不到時改用 tabId
                val programmeResult = integer?.let { loadProgrammeList(it, cacheKey) }
                    ?: tabId?.let { loadProgrammeList(it, "getProgrammeList${it}_${listPage}") }

                // A response with no liveList posts an empty row list and returns before any
                // formatter runs, which is why the formatters can apply !! to liveList.
                if (programmeResult == null || programmeResult.liveList == null) {
                    _programmeResult.value = ArrayList()
                    return@launchSafe
                }

                when {
                    // tabId is checked first, so tabId 0 with integer 5 still gives the live
                    // layout; integer 0 alone also selects it.
                    tabId != null && tabId == 0 -> _programmeResult.value = formatLiveList(
                        callback,
                        programmeResult
                    )
                    integer != null && integer == 0 -> _programmeResult.value = formatLiveList(
                        callback,
                        programmeResult
                    )
                    else -> {
                        // Any other tab, or both values null, gets the programme layout.
                        _programmeResult.value = formatProgrammeList(
                            callback,
                            programmeResult
                        )
                        // Clears the live list that observers see whenever a programme tab loads.
                        _mutLiveContentList.value =   ArrayList()
                    }
                }

                Log.d("TopicListViewModel", "成功=$programmeResult")
            } catch (e: HttpException) {
                // HTTP failures post only the status code as text, for example "404", instead of a
                // message.
                _listApiError.value = e.code().toString()
                Log.e("TopicListViewModel", "getProgrammeNewsList onErrorResponse statusCode= ${e.message}")
            } catch (e: Exception) {
                _listApiError.value = e.message.toString()
                Log.e("TopicListViewModel", "getProgrammeNewsList onErrorResponse = ${e.message}")
            }
        }
    }

    /**
     * Returns a cached response that is still valid. Otherwise it fetches the tab at the current
     * listPage and caches the result. On IOException it returns the stale entry, and with no entry
     * it rethrows the exception.
     */
    private suspend fun loadProgrammeList(
        tabIdValue: Int,
        cacheKey: String
    ): GetProgrammeListResponse? {
        val cacheEntry = ApiCacheRepository.get(cacheKey)
        if (cacheEntry != null) {
            if (ApiCacheRepository.isCacheValid(cacheEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                return cacheEntry.data as GetProgrammeListResponse
            }
        }
        return try {
            val apiResponse = SetnNewsApi.retrofitService.getProgrammeList(
                tabIdValue,
                listPage
            )
            ApiCacheRepository.put(apiResponse, cacheKey)
            apiResponse
        } catch (e: IOException) {
            (cacheEntry ?: throw e).data as GetProgrammeListResponse
        }
    }
    //直播
    private fun formatLiveList(
        callback: GetOverAllInfoResponse?,
        programmeList: GetProgrammeListResponse?
    ): ArrayList<ViewItems> {
        // This list is cleared on the first page, so live items accumulate only across later pages.
        val liveModelList = mutLiveContentModel
        // The list filled here is the buffer returned to the caller, which then posts it to
        // programmeResult.
        val dataItems = dataItems
        dataItems.clear()
        // On page 0, currentLives go into liveModelList and also into rows under their own title,
        // while the first page of liveList becomes rows only.
        if (listPage == 0) {
            liveModelList.clear()
            if (!callback?.banner.isNullOrEmpty()) {
                dataItems.add(ViewItems.BannerNews(callback))
            }
            if (!programmeList?.currentLives.isNullOrEmpty()) {
                liveModelList.addAll(programmeList?.currentLives!!)
                dataItems.add(ViewItems.CategoryTitle("現正直播中"))
                for (item : Live in programmeList?.currentLives!!) {
                    dataItems.add(ViewItems.LiveListNews(item))
                }
            }
            if (!programmeList?.liveList.isNullOrEmpty()) {
                dataItems.add(ViewItems.CategoryTitle("最新直播"))
                for (item : Live in programmeList?.liveList!!) {
                    dataItems.add(ViewItems.ProgrammeListNews(item))
                }
            }
        } else {
            if (!programmeList?.liveList.isNullOrEmpty()) {
                liveModelList.addAll(programmeList?.liveList!!)
                for (item : Live in programmeList?.liveList!!) {
                    dataItems.add(ViewItems.ProgrammeListNews(item))
                }
            }
        }
        // Posts the accumulated live models, the same instance every time, on each live-tab load.
        _mutLiveContentList.value = liveModelList
        return dataItems
    }
    //節目
    private fun formatProgrammeList(
        callback: GetOverAllInfoResponse?,
        programmeList: GetProgrammeListResponse?
    ) : ArrayList<ViewItems>{
        val dataItems =dataItems
        dataItems.clear()
        // Banner and section title are added only on page 0 with a non-null callback; page 2, or a
        // null callback, gets plain programme rows only.
        if (callback != null && listPage == 0) {
            if (callback.banner.isNotEmpty()) {
                dataItems.add(ViewItems.BannerNews(callback))
            }
            if (programmeList?.liveList!!.isNotEmpty()) {
                dataItems.add(ViewItems.CategoryTitle("節目直播"))
                for (item : Live in programmeList.liveList!!) {
                    dataItems.add(ViewItems.ProgrammeListNews(item))
                }
            }
        } else {
            for (item : Live in programmeList?.liveList!!) {
                dataItems.add(ViewItems.ProgrammeListNews(item))
            }
        }
        return dataItems
    }

}
