/*
 * Loads the topic list for a news item, preferring a fresh cached copy and falling back to a stale
 * one on network failure. It merges that list with the detail and hot-tag data through
 * model.formatData and hands the result to model.checkCBCAc. Failures are reported as strings on
 * _newsDetailApiError.
 */
package com.renmetix.newsapp.newsdetail

import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.response.GetNewsDetailResponse
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun getContentTabProjectList(
    model: NewsDetailViewModel,
    newsId: Int,
    newsDetailList: GetNewsDetailResponse,
    newsHotTagList: List<HotTagModel>,
    fromMoreNews: Boolean,
    groupId: Int
) {
    val lali = model._newsDetailApiError
    try {
        // For example, newsId 123 gives "getHotTag123"; groupId is not part of the key.
        val cacheKey = "getHotTag$newsId"

        // 先检查缓存
        val cached = ApiCacheRepository.get(cacheKey)
        // Fresh means within the SHORT duration, as judged by isCacheValid against the entry's
        // timestamp.
        val tabProjectNewsList = if (cached != null && ApiCacheRepository.isCacheValid(cached.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
            cached.data as List<TabProjectNewsListModel>
        } else {
            // Only an IOException triggers the stale-cache fallback, whatever the entry's age; an
            // HttpException goes straight to the outer handler.
            try {
                // 缓存无效,调用API
                val response = SetnNewsApi.getRetrofitService().getTopicList(groupId, 0, newsId)
                ApiCacheRepository.put(response, cacheKey)
                response
            } catch (e: IOException) {
                // 网络错误，改用旧缓存
                if (cached != null) {
                    cached.data as List<TabProjectNewsListModel>
                } else {
                    throw e // 没有缓存，抛出异常处理错误
                }
            }
        }


        val formattedData = model.formatData(newsDetailList, newsHotTagList, tabProjectNewsList, fromMoreNews)
        // Stored on the model as well as passed on, so later reads of model.cbcWatchNewsModel see
        // the same value.
        model.cbcWatchNewsModel = model.getValidCbcWatchNewsModel()
        model.checkCBCAc(newsId, model.cbcWatchNewsModel, formattedData)

    } catch (t: HttpException) {
        // A 404 response, for example, publishes "404".
        lali.setValue(t.code().toString())
        Log.e("NewsDetailViewModel", "getContentTabProjectList onErrorResponse statusCode= " + t.message)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Exception) {
        // A null message becomes the string "null".
        lali.setValue(t.message.toString())
        Log.e("NewsDetailViewModel", "getContentTabProjectList onErrorResponse = " + t.message)
    }

}
