/*
 * Loads the event list for EventListActivity, serving a cached response while it is still valid
 * under the SHORT duration. Otherwise it fetches from the network and refreshes the cache. On
 * IOException it falls back to any cached response, even an expired one. Success goes to
 * onEventListGet, while a false result flag sends the server's msg to setErrorMessage.
 */
package com.renmetix.newsapp.event.compl

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.been.event.EventListInfoModel
import com.renmetix.newsapp.been.response.GetEventListResponse
import com.renmetix.newsapp.event.EventPresenter
import com.renmetix.newsapp.event.activity.EventListActivity
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import java.lang.ref.WeakReference

class EventListPresenterCompl(
    activity: EventListActivity, private val mEventListView: EventListActivity
) : ViewModel(), EventPresenter.EventListPresenter {
    private val mContext: Context?

    override fun getEventList() {
        viewModelScope.launchSafe(block = {
            try {
                // 檢查快取
                val cachedResponse = ApiCacheRepository.get("getEventList")
                // The cache key is a fixed string because the request takes no parameters.
                val result = if (cachedResponse != null && 
                    ApiCacheRepository.isCacheValid(
                        cachedResponse.timestamp, ApiCacheRepository.CacheDuration.SHORT
                    )) {
                    // 使用快取資料
                    cachedResponse.data as GetEventListResponse
                } else {
                    // 從網路獲取資料
                    val response = try {
                        val fetched = SetnWebapiApi.retrofitWebapiService.getEventList()
                        // 更新快取
                        ApiCacheRepository.put(fetched, "getEventList")
                        fetched
                    } catch (e: IOException) {
                        // 網路失敗時使用快取資料
                        if (cachedResponse != null) {
                            cachedResponse.data as GetEventListResponse
                        } else {
                            throw e
                        }
                    }
                    response
                }
                
                if (result != null) {
                    if (result.result) {
                        val list: ArrayList<EventListInfoModel>? = result.getObject
                        // A successful response with a null list leaves the view unnotified.
                        if (list != null) {
                            mEventListView.onEventListGet(list)
                        }
                    } else mEventListView.setErrorMessage(result.msg)
                } else mEventListView.setErrorMessage(
                    mContext?.getResources()?.getString(
                        R.string.not_response_error_msg
                    ).toString()
                )
            } catch (e: java.lang.Exception) {
                // Any exception ends up here, including the rethrown IOException when there is no
                // cache, and the view receives the no-response message.
                if (e is java.util.concurrent.CancellationException) throw e
                mEventListView.setErrorMessage(
                    mContext?.getResources()?.getString(
                        R.string.not_response_error_msg
                    ).toString()
                )
            }
        })
    }

    companion object {}

    init {
        // The context is used only to look up the no-response message string.
        this.mContext = WeakReference<Context?>(activity).get()
    }
}
