/*
 * Loads banner info and one page of photo-series items, then publishes the results or errors
 * through LiveData. Each fetch first looks in ApiCacheRepository for an entry that is still valid
 * for the short duration. Otherwise it calls the Retrofit service and stores the response. If that
 * call throws IOException, it uses the expired entry when one exists. getPicList does not read
 * bannerList itself: the caller passes a banner response in, and that response decides whether a
 * banner row is added.
 */
package com.renmetix.newsapp.photo_series.list

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel as PicListModel
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.launchSafe

import java.io.IOException

import retrofit2.HttpException

class PhotoSeriesListViewModel : ViewModel() {
    /**
     * getPicList reads listPage for both the cache key and the request, so callers set it before
     * each call. Nothing in this class advances it.
     */
    var listPage = 0
    val bannerList get() = _bannerList
    val photoNewsListResult get() = _photoNewsListResult
    val listApiError get() = _listApiError

    private val _bannerList = MutableLiveData<GetOverAllInfoResponse>()
    private val _photoNewsListResult = MutableLiveData<ArrayList<ViewItems>>()
    private val _listApiError = MutableLiveData<String>()
    /**
     * One list instance is reused for every result. Each format clears it, and the same object is
     * posted again, so an observer holding an earlier value sees its contents change.
     */
    private val dataItems = ArrayList<ViewItems>()

    fun getOverAllInfo() {
        viewModelScope.launchSafe {
            val cacheKey = "getOverAllInfo"
            try {
                val cachedEntry = ApiCacheRepository.get(cacheKey)
                val partOverAllInfo = if (cachedEntry != null && ApiCacheRepository.isCacheValid(cachedEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                    cachedEntry.data as GetOverAllInfoResponse
                } else {
                    try {
                        val response = SetnNewsApi.getRetrofitService().getOverAllInfo()
                        ApiCacheRepository.put(response, cacheKey)
                        response
                    } catch (e: IOException) {
                        // On a network failure fall back to the cached entry, even if it has expired
                        if (cachedEntry != null) cachedEntry.data as GetOverAllInfoResponse else throw e
                    }
                }
                _bannerList.value = partOverAllInfo
                Log.d(TAG, "getOverAllInfo onResponse =$partOverAllInfo")
            } catch (e: Exception) {
                // bannerList keeps its previous value; the failure goes to listApiError.
                _listApiError.value = if (e is HttpException) e.code().toString() else e.message.toString()
                Log.e(TAG, "getOverAllInfo onErrorResponse = ${e.message}")
            }
        }
    }

    fun getPicList(photoId: Int, bannerList: GetOverAllInfoResponse?) {
        viewModelScope.launchSafe {
            try {
                // The key joins photoId and listPage with a separator, e.g. photoId 12 and page 3
                // give "getPicList12_3".
                val cacheKey = "getPicList" + photoId + "_" + listPage
                val cachedEntry = ApiCacheRepository.get(cacheKey)
                val picLists = if (cachedEntry != null && ApiCacheRepository.isCacheValid(cachedEntry.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                    cachedEntry.data as List<PicListModel>
                } else {
                    try {
                        val response = SetnNewsApi.getRetrofitService().getPicList(photoId, listPage)
                        ApiCacheRepository.put(response, cacheKey)
                        response
                    } catch (e: IOException) {
                        // On a network failure fall back to the cached entry, even if it has expired
                        if (cachedEntry != null) cachedEntry.data as List<PicListModel> else throw e
                    }
                }
                // An empty page posts the string "null" to listApiError instead of an empty list,
                // so photoNewsListResult keeps its previous items.
                if (picLists.isNotEmpty()) _photoNewsListResult.value = formatPhotoSeriesList(picLists, bannerList)
                else _listApiError.value = "null"
                Log.d(TAG, "getPicList onResponse =$picLists")
            } catch (e: HttpException) {
                _listApiError.value = e.code().toString()
                Log.e(TAG, "getPicList onErrorResponse statusCode= ${e.message}")
            } catch (e: Exception) {
                _listApiError.value = e.message.toString()
                Log.e(TAG, "getPicList onErrorResponse = ${e.message}")
            }
        }
    }

    /**
     * Puts a banner row first only when the banner list is non-empty, then adds one
     * PhotoSeriesNews row per model in order. For example, 5 models with a non-empty banner give 6
     * items, and with a null or empty banner they give 5.
     */
    private fun formatPhotoSeriesList(listModels: List<PicListModel>, bannerList: GetOverAllInfoResponse?): ArrayList<ViewItems> {
        dataItems.clear()
        if (bannerList != null && bannerList.banner.isNotEmpty()) dataItems.add(ViewItems.BannerNews(bannerList))
        for (news in listModels) dataItems.add(ViewItems.PhotoSeriesNews(news))
        return dataItems
    }

    companion object {
        private const val TAG = "PhotoSeriesListViewModel"
    }
}
