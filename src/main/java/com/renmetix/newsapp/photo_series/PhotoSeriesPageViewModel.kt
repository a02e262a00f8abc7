/*
 * Loads the photo-gallery tab list and publishes it through two LiveData fields: the list on
 * success, or an error text on failure. A cached entry stored under a fixed key is used while it
 * is still fresh. When the entry is stale or missing, the list comes from the network and is
 * stored again. If the network call fails with an IOException, any expired entry is used instead.
 * Callers observe both fields and then call getPhotoTabItem.
 */
package com.renmetix.newsapp.photo_series

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.photo.PicTabModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import retrofit2.HttpException

/**
 * 圖輯頁面的 ViewModel
 */
class PhotoSeriesPageViewModel : ViewModel() {
    /**
     * Gets a value only when a non-empty list is produced; postValue lets the coroutine publish
     * from any thread.
     */
    val _photoTabList = MutableLiveData<ArrayList<PicTabModel>>()

    companion object {
        private const val TAG = "PhotoSeriesPageViewModel"
    }

    /**
     * Gets the HTTP status code as text for an HttpException, the exception message for other
     * failures, or a fixed text when the list is empty.
     */
    val _tabApiError = MutableLiveData<String>()

    fun getPhotoTabItem() {
        viewModelScope.launchSafe {
            try {
                val cacheKey = "getPicTabUrl"
                val cacheDuration = ApiCacheRepository.CacheDuration.SHORT

                var listResult: List<PicTabModel>

                // 檢查快取
                val cached = ApiCacheRepository.get(cacheKey)

                // A stale entry is not discarded here, because it is still needed as the offline
                // fallback below.
                if (cached != null && ApiCacheRepository.isCacheValid(cached.timestamp, cacheDuration)) {
                    // 快取有效，使用快取資料
                    @Suppress("UNCHECKED_CAST")
                    listResult = cached.data as List<PicTabModel>
                } else {
                    // 快取無效或不存在，呼叫 API
                    try {
                        // The cache is written only after a successful request, so a cache hit
                        // never refreshes the stored timestamp.
                        listResult = SetnNewsApi.getRetrofitService().getPicTabUrl()
                        // 儲存到快取
                        ApiCacheRepository.put(listResult, cacheKey)
                    } catch (e: IOException) {
                        // 網路錯誤，嘗試使用過期快取
                        if (cached != null) {
                            @Suppress("UNCHECKED_CAST")
                            listResult = cached.data as List<PicTabModel>
                        } else {
                            // An IOException is not an HttpException, so the rethrow reaches the
                            // generic Exception catch below.
                            throw e
                        }
                    }
                }
                // An empty result goes to the error channel, never to the tab list.
                if (listResult.isNotEmpty()) {
                    _photoTabList.postValue(listResult as ArrayList<PicTabModel>?)
                } else {
                    _tabApiError.postValue("listResult = null")
                }
                listResult.toString()
            } catch (err: HttpException) {
                _tabApiError.postValue(err.code().toString())
                Log.d(TAG, "getPhotoTabItem onErrorResponse statusCode= ${err.message}")
            } catch (e: Exception) {
                _tabApiError.postValue(e.message.toString())
                Log.d(TAG, "getPhotoTabItem onErrorResponse = ${e.message}")
            }
        }
    }
}
