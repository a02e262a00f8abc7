/*
 * Refreshes the ad watermark from the configuration response, using a fresh cache entry, then the
 * network, then a stale entry when the network throws IOException.
 */
package com.renmetix.newsapp.newsdetail

import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException

/**
 * 取得配置資訊
 */
suspend fun NewsDetailViewModel.getOverAllInfo() {
    try {
        // A fixed key, unlike the per-ID keys of the other loaders, so one cached configuration
        // serves every article.
        val cacheKey = "getOverAllInfo"
        val entry = ApiCacheRepository.get(cacheKey)
        val response: GetOverAllInfoResponse =
            if (entry != null && ApiCacheRepository.isCacheValid(entry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                entry.data as GetOverAllInfoResponse
            } else {
                try {
                    SetnNewsApi.getRetrofitService().getOverAllInfo().also {
                        ApiCacheRepository.put(it, cacheKey)
                    }
                } catch (e: IOException) {
                    // 網路錯誤時改用已過期的快取
                    (entry ?: throw e).data as GetOverAllInfoResponse
                }
            }
        _waterMark.value = response.adWaterMark
    } catch (e: Exception) {
        Log.e("NewsDetailViewModel", "getOverAllInfo onErrorResponse = ${e.message}")
    }
}
