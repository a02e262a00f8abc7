/*
 * Loads the programme tab list on the IO dispatcher. It tries a fresh cache entry first, then the
 * network, then a stale entry when offline. It posts either the list or an error text to the view
 * model's LiveData, using postValue because it runs off the main thread.
 */
package com.renmetix.newsapp.programme

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.programme.ProgrammeTabModel
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal fun ProgrammeViewModel.getProgrammeTabItem() {
    viewModelScope.launch(Dispatchers.IO) {
        val onErrorMsg = _tabApiError
        try {
            // 使用快取存取層取得序目分頁資料
            val cacheKey = "getProgrammeTabUrl"
            val cacheDuration = ApiCacheRepository.CacheDuration.SHORT
            
            // 檢查快取
            val cachedEntry = ApiCacheRepository.get(cacheKey)
            // The cached entry is used only if it exists and is still within the SHORT duration.
            // Otherwise the API is called and its result is stored under the same key.
            val listResult = if (cachedEntry != null && ApiCacheRepository.isCacheValid(cachedEntry.timestamp, cacheDuration)) {
                // 快取有效，使用快取資料
                cachedEntry.data as List<ProgrammeTabModel>
                } else {
                // 快取無效或不存在，調用 API
                try {
                    val freshData = SetnNewsApi.getRetrofitService().getProgrammeTabUrl()
                    // 存入快取
                    ApiCacheRepository.put(freshData, cacheKey)
                    freshData
                } catch (e: IOException) {
                    // 離線時，如果快取過期，允許使用舊快取
                    if (cachedEntry != null) {
                        cachedEntry.data as List<ProgrammeTabModel>
                    } else {
                        throw e
                    }
                }
                }
            // A null or empty result posts an error text instead of the list, so this function
            // never sends an empty list to observers.
            if (!listResult.isNullOrEmpty()) {
                _programmeTabList.postValue(listResult as ArrayList<ProgrammeTabModel?>) // 更新 LiveData
            } else {
                onErrorMsg.postValue("listResult = null")
            }
            Log.d(ProgrammeViewModel.TAG, listResult.toString())
        }catch (e: HttpException) {
            onErrorMsg.postValue(e.code().toString())
            Log.d(ProgrammeViewModel.TAG, "getProgrammeTabItem onErrorResponse statusCode= ${e.message}")
        }catch (e: Exception) {
            onErrorMsg.postValue(e.message.toString())
            Log.d(ProgrammeViewModel.TAG, "getProgrammeTabItem onErrorResponse = ${e.message}")
        }
    }
}
