/*
 * Loads one page of news for a category, taking a cached response or calling the API, then formats
 * it and submits it to this view model's list. The cache is keyed by category and page, and it is
 * used directly while it is still within the SHORT duration. If the API call fails with an
 * IOException, a stale cache is used instead. Page 0, when all extra data is present, gets
 * category-specific formatting. Every other page gets plain formatting. Submission waits 1500 ms
 * whenever adsCount is nonzero.
 */
package com.renmetix.newsapp.news.list

import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.response.GetNewsListResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.been.widget.WidgetModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.HandlerUtil
import java.io.IOException
import retrofit2.HttpException

/**
 * 取得新聞的 list 相關資料
 * 這裡決定會用到資料的來源 (不論來源是網路 API 或是 cache 的資料)
 * 都是隔開處理的
 *
 * pageId 為取得新聞的分類
 * page 為取得的盪數
 *
 * @param pageId 新聞類別 ID
 */
internal suspend fun NewsListViewModel.loadNewsList(
    pageId: String,
    tabProjectList: List<TabProjectNewsListModel>?,
    hotTagList: List<HotTagModel>?,
    overAllInfoModel: GetOverAllInfoResponse?,
    widgetList: List<WidgetModel>?
) {
    // Every failure is caught below and reported through _listApiError, so the caller never sees
    // an exception.
    try {
        // 取得 cache 的資料
        val cache = ApiCacheRepository.get("getNewsListUrl" + pageId + page)

        // A cache hit counts only if its timestamp is still within CacheDuration.SHORT. For
        // example, pageId "97" and page 2 look up the key "getNewsListUrl972".
        val getNewsListResponse = if (cache != null &&
            ApiCacheRepository.isCacheValid(
                cache.timestamp,
                ApiCacheRepository.CacheDuration.SHORT
            )
        ) {

            // 有新鮮的 cache 就使用 cache
            cache.data as GetNewsListResponse
        } else {
            // Only an IOException falls back to a stale cache. An HttpException, or a
            // NumberFormatException from toInt, goes to the outer handlers.
            try {
                // 若沒有 cache 或超過時間則要重新 call api
                val apiResponse = SetnNewsApi.getRetrofitService()
                    .getNewsListUrl(pageId.toInt(), page)
                apiResponse
            } catch (e: IOException) {
                // cache 也是空的就拋出錯誤
                if (cache == null) throw e

                // 若 cache 有值的話，表示 API 無法使用就使用 cache 的資料
                cache.data as GetNewsListResponse
            }
        }

        // The page is removed from submittedPages and newsItemList before resubmitting, so the
        // result replaces that page instead of adding to it.
        dataItems.clear()
        // 認列此為刷新
        submittedPages.remove(page)
        // 清除狀態
        newsItemList.remove(page)

        // 判斷是否為第 0 盪、是否拿到 tab、熱門標籤和總覽等資訊
        if (page == 0 && tabProjectList != null && hotTagList != null && overAllInfoModel != null) {

            // 需格式化取得的新聞資料
            val formattedData = when (pageId) {

                // 即時新聞的格式化方式
                "97" -> formatImmediateNewsList(getNewsListResponse, tabProjectList, hotTagList, overAllInfoModel, widgetList, page)
                // 新聞熱榜的方式
                "98" -> formatHotNewsList(getNewsListResponse, overAllInfoModel, page)
                // 其他頁面就使用這個類型
                else -> formatElseNewsList(getNewsListResponse, tabProjectList, hotTagList, overAllInfoModel, widgetList, page)
            }

            // 沒有廣告就直接送出資料，有廣告則延遲送出
            if (adsCount == 0) submitDataToNewsList(page, formattedData)
            else HandlerUtil.handler.postDelayed({ submitDataToNewsList(page, formattedData) }, 1500)
        } else {

            // 一般格式化
            val formattedData = formatNewsList(getNewsListResponse)

            // 沒有廣告就直接送出資料，有廣告則延遲送出
            if (adsCount == 0) submitDataToNewsList(page, formattedData)
            else HandlerUtil.handler.postDelayed({ submitDataToNewsList(page, formattedData) }, 1500)
        }
    } catch (e: HttpException) {
        // Posts the HTTP status code as text, for example "404".
        _listApiError.postValue(e.code().toString())
        Log.e("NewsListViewModel", "getNewsList onErrorResponse statusCode= ${e.message}")
    } catch (e: Exception) {
        // A null message is posted as the string "null".
        _listApiError.postValue(e.message.toString())
        Log.e("NewsListViewModel", "getNewsList onErrorResponse = ${e.message}")
    }
}
