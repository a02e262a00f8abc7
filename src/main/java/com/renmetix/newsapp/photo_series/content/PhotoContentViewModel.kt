/*
 * Loads the pictures of one photo series by id and publishes them to _photoContentList. A
 * short-lived cache entry is used first, then the network, and on a network failure a stale cache
 * entry if one exists. Each item gets its full image URL before the list is published. Any failure
 * publishes an empty list instead.
 */
package com.renmetix.newsapp.photo_series.content

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.photo.PhotoProject
import com.renmetix.newsapp.been.response.GetPicContentResponse
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.UrlUtil

import kotlinx.coroutines.launch

import java.io.IOException

class PhotoContentViewModel : ViewModel() {

    val _photoContentList = MutableLiveData<ArrayList<PhotoProject>>()

    fun getPicContentUrl(photoContentId: Int) {
        viewModelScope.launch {
            // Each id gets its own cache slot, so id 42 uses key "getPicTabUrl42".
            val cacheKey = "getPicTabUrl$photoContentId"
            val cacheDuration = ApiCacheRepository.CacheDuration.SHORT

            var response: GetPicContentResponse

            try {
                // 先檢查快取
                val cachedData = ApiCacheRepository.get(cacheKey)

                // 如果有快取且有效，直接使用快取數據
                if (cachedData != null && ApiCacheRepository.isCacheValid(cachedData.timestamp, cacheDuration)) {
                    response = cachedData.data as GetPicContentResponse
                } else {
                    // 快取無效，從API獲取新數據
                    try {
                        response = SetnNewsApi.getRetrofitService().getPicContentUrl(photoContentId)
                        // 將數據存入快取
                        ApiCacheRepository.put(response, cacheKey)
                    } catch (e: IOException) {
                        // API 失敗時，如果有舊快取數據，使用舊數據
                        if (cachedData != null) {
                            // Only an IOException falls back to old data. Other exceptions from
                            // the call go to the outer generic catch.
                            response = cachedData.data as GetPicContentResponse
                        } else {
                            // 沒有快取數據，重新拋出異常
                            throw e
                        }
                    }
                }

                val contentList = response.photoProject

                // fullImagePath is set on each item in place, so the published list carries
                // ready-to-load URLs.
                for (i in contentList.indices) {
                    val obj = contentList[i]
                    val imagePath = obj.imageFile
                    val fullPath = UrlUtil.getPicUrl(obj.imageID, imagePath)
                    contentList[i].fullImagePath = fullPath
                }

                _photoContentList.value = contentList as ArrayList<PhotoProject>
                Log.d("TopicListViewModel", "data = $response")
            } catch (e: IOException) {
                // Observers always get a value, even on failure, so the screen can leave its
                // loading state with an empty list.
                val emptyList = ArrayList<PhotoProject>()
                _photoContentList.value = emptyList
                Log.w("TopicListViewModel", "getPicContentUrl, network error: " + e.message)
            } catch (e: Exception) {
                val emptyList = ArrayList<PhotoProject>()
                _photoContentList.value = emptyList
                Log.w("TopicListViewModel", "getPicContentUrl onErrorResponse = " + e.message)
            }
        }
    }
}
