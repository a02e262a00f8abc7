/*
 * Loads one article's detail for NewsDetailViewModel and fans the result out to the screen. A
 * fresh cached response is used first. Otherwise the response is fetched with Retrofit and cached,
 * and a stale entry is used only if the network throws IOException. The result is stored in
 * mNewsDetailModel before ad and project loading run, and then feeds the share info, toolbar
 * title, sound URL and KPI report. HTTP errors post their status code to _newsDetailApiError,
 * other failures post their message, and cancellation is rethrown.
 */
package com.renmetix.newsapp.newsdetail

import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.response.GetNewsDetailResponse
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 取得新聞內容資訊
 * @param newsID 新聞ID
 * @param newsHotTagList 新聞熱門敘列表
 * @param fromMoreNews 是否從更多新聞進入
 */
suspend fun NewsDetailViewModel.getNewsDetail(newsID: Int, newsHotTagList: List<HotTagModel>, fromMoreNews: Boolean) {
    try {
        // The key embeds the ID, so each article gets its own cache entry, for example newsID 42
        // gives "getNewsDetailUrl42".
        val cacheKey = "getNewsDetailUrl$newsID"
        val entry = ApiCacheRepository.get(cacheKey)
        val listResult: GetNewsDetailResponse =
            if (entry != null && ApiCacheRepository.isCacheValid(entry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                entry.data as GetNewsDetailResponse
            } else {
                try {
                    // The response is cached only after a successful call, and an HttpException is
                    // not an IOException, so it skips the stale fallback and reaches the outer
                    // handler.
                    SetnNewsApi.getRetrofitService().getNewsDetailUrl(newsID).also {
                        ApiCacheRepository.put(it, cacheKey)
                    }
                } catch (e: IOException) {
                    // 網路錯誤時改用已過期的快取
                    (entry ?: throw e).data as GetNewsDetailResponse
                }
            }

        mNewsDetailModel = listResult
        //取得廣告
        getContentAd()

        //取得專案
        getContentTabProjectList(this, newsID, listResult, newsHotTagList, fromMoreNews, listResult.pageGroupID)

        if (listResult.currentContent.newsContent.isNotEmpty()) {
            val shareInfoMap = hashMapOf<String, Any?>()
            shareInfoMap["title"] = listResult.currentContent.newsContent[0].dataList.newsTitle
            shareInfoMap["shareUrl"] = listResult.currentContent.shareURL
            shareInfo.value = shareInfoMap
            newsToolbarTitle.value = listResult.pageGroupName
        } else {
            _newsDetailApiError.value = "listResult = null"
        }

        if (listResult.soundURL.isNotEmpty()) {
            mSoundURL.value = listResult.soundURL
        }

        sendKPI(listResult.pageGroupID, newsID)

    } catch (e: HttpException) {
        _newsDetailApiError.value = e.code().toString()
        Log.e("NewsDetailViewModel", "getNewsDetail onErrorResponse statusCode= ${e.message}")
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as an API error by the generic
        // Exception handler below.
        throw e
    } catch (e: Exception) {
        _newsDetailApiError.value = e.message.toString()
        Log.e("NewsDetailViewModel", "getNewsDetail onErrorResponse = ${e.message}")
    }
}
