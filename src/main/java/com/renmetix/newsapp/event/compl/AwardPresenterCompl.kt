/*
 * Loads the award list for one event, using a cached response while it is still fresh, and turns
 * it into a flat list of typed rows for AwardActivity. getAwardList runs in viewModelScope and
 * picks either cached or network data. It then passes the payload through formatModel. Both the
 * rows and any error text go back to the same activity, through onAwardListGet or setErrorMessage.
 */
package com.renmetix.newsapp.event.compl

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.award.AwardListModel
import com.renmetix.newsapp.been.response.AwardUrl
import com.renmetix.newsapp.been.response.GetAwardUrlResponse
import com.renmetix.newsapp.event.EventPresenter
import com.renmetix.newsapp.event.activity.AwardActivity
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class AwardPresenterCompl(
    activity: AwardActivity, private val mAwardView: AwardActivity
) : ViewModel(), EventPresenter.AwardPresenter {
    /**
     * Used only to look up error strings; when it is null, the error message becomes an empty
     * string.
     */
    private val mContext: Context?

    private fun formatModel(model: AwardUrl): ArrayList<BaseFormatTypeModel> {
        val list = arrayListOf<BaseFormatTypeModel>()

        // Groups keep the order in which each award name first appears in model.list.
        val map = LinkedHashMap<String, java.util.ArrayList<AwardListModel>>()
        for (listModel in model.list) {
            val arrayList: ArrayList<AwardListModel> = ArrayList<AwardListModel>()
            arrayList.add(listModel)
            listModel.awardNa = if (listModel.awardNa == null) "" else listModel.awardNa
            if (map.containsKey(listModel.awardNa)) {
                map[listModel.awardNa]?.add(listModel)
                // The group is re-sorted by date string after every addition, so it is in
                // ascending date order before any rows are built; a single-entry group is never
                // sorted.
                map[listModel.awardNa]?.sortWith(compareBy { it.date })
            } else {
                // A null award name is stored under an empty-string key, so its header row carries
                // an empty name.
                listModel.awardNa = if (listModel.awardNa == null) "" else listModel.awardNa
                map[listModel.awardNa] = arrayList
            }
        }
        for (array in map.values) {
            // Both trackers reset for each group, so each group gets one header, plus a date row
            // whenever the date changes between consecutive entries.
            var lastAwardName = ""
            var lastDate = ""
            for (boardListModel in array) {
                for (winner in boardListModel.winner) {
                    if (lastAwardName != boardListModel.awardNa) {
                        list.add(BaseFormatTypeModel(1, boardListModel.awardNa))
                        lastAwardName = boardListModel.awardNa
                    }
                    if (lastDate != boardListModel.date) {
                        // If the UTC conversion or the formatting throws, the date row is still
                        // added, with an empty label.
                        val s = try {
                            val date: Date =
                                DateUtil.utc2Local(boardListModel.date)!!
                            SimpleDateFormat("MM/dd").format(date)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        list.add(BaseFormatTypeModel(2, s))
                        lastDate = boardListModel.date
                    }
                    list.add(BaseFormatTypeModel(3, winner))
                }

                // A -1 separator follows every entry, including entries with no winners.
                list.add(BaseFormatTypeModel(-1, ""))
            }
            // Drops the separator after the group's last entry, so separators only sit between
            // entries.
            list.remove(list[list.size - 1])
        }

        // The winner note is appended once at the very end, only when it is non-empty.
        if (model.winnernote.isNotEmpty()) list.add(
            BaseFormatTypeModel(
                5, model.winnernote
            )
        )

        return list
    }

    override fun getAwardList(eventId: Int, eventType: Int) {
        viewModelScope.launchSafe(block = {
            try {
                // 檢查快取
                val cacheKey = "getAwardUrl$eventId$eventType"
                // The key concatenates eventId and eventType, so each pair has its own cache
                // entry.
                val cachedResponse = ApiCacheRepository.get(cacheKey)
                // The IMMEDIATE validity check decides whether the network is skipped; an expired
                // entry stays in cachedResponse as a fallback.
                val result = if (cachedResponse != null && 
                    ApiCacheRepository.isCacheValid(
                        cachedResponse.timestamp, ApiCacheRepository.CacheDuration.IMMEDIATE
                    )) {
                    // 使用快取資料
                    cachedResponse.data as GetAwardUrlResponse
                } else {
                    // 從網路獲取資料
                    val response = try {
                        val fetched =
                            SetnWebapiApi.retrofitWebapiService.getAwardUrl(eventId, eventType)
                        // 更新快取
                        ApiCacheRepository.put(fetched, cacheKey)
                        fetched
                    } catch (e: IOException) {
                        // 網路失敗時使用快取資料
                        if (cachedResponse != null) {
                            // Expired data is served only when the fetch fails with IOException;
                            // other exceptions go straight to the outer catch.
                            cachedResponse.data as GetAwardUrlResponse
                        } else {
                            // With no cache, the rethrown IOException reaches the outer catch, and
                            // the view shows the HTTP error message.
                            throw e
                        }
                    }
                    response
                }
                
                if (result != null) {
                    // A false result flag shows the server's own msg instead of the rows.
                    if (result.result) {
                        val data = result.getObject
                        // A result without GetObject throws here and the catch below shows the error
                        val list = ArrayList<Any>(formatModel(data!!))
                        mAwardView.onAwardListGet(list)
                    } else mAwardView.setErrorMessage(result.msg)
                } else {
                    mAwardView.setErrorMessage(
                        mContext?.getResources()?.getString(
                            R.string.not_response_error_msg
                        ) ?: ""
                    )
                }
            } catch (e: java.lang.Exception) {
                e.message
                mAwardView.setErrorMessage(
                    mContext?.getResources()?.getString(
                        R.string.http_exception_msg
                    ) ?: ""
                )
            }
        })
    }

    companion object {}

    init {
        this.mContext = WeakReference<Context>(activity).get()
    }
}
