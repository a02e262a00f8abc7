/*
 * Fetches the hot tag list for one news ID with the same cache policy as the detail request: fresh
 * cache first, then the network with caching, then a stale entry on IOException. The list is
 * published through _newsHotTag. HTTP and other failures go to _newsDetailApiError, and
 * cancellation is rethrown.
 */
package com.renmetix.newsapp.newsdetail

import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 取得新聞熱門敘
 */
@Suppress("UNCHECKED_CAST")
suspend fun NewsDetailViewModel.getNewsHotTag(newsID: Int) {
    try {
        val cacheKey = "getNewsHotTag$newsID"
        val entry = ApiCacheRepository.get(cacheKey)
        val listData: List<HotTagModel> =
            if (entry != null && ApiCacheRepository.isCacheValid(entry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                entry.data as List<HotTagModel>
            } else {
                try {
                    SetnNewsApi.getRetrofitService().getNewsHotTag(newsID).also {
                        ApiCacheRepository.put(it, cacheKey)
                    }
                } catch (e: IOException) {
                    // 網路錯誤時改用已過期的快取
                    (entry ?: throw e).data as List<HotTagModel>
                }
            }

        _newsHotTag.value = listData as ArrayList<HotTagModel>
    } catch (e: HttpException) {
        _newsDetailApiError.value = e.code().toString()
        Log.e("NewsDetailViewModel", "getNewsHotTag onErrorResponse statusCode= ${e.message}")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        _newsDetailApiError.value = e.message.toString()
        Log.e("NewsDetailViewModel", "getNewsHotTag onErrorResponse = ${e.message}")
    }
}
