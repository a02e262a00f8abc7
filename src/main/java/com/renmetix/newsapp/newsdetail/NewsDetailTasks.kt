/*
 * The coroutine bodies that NewsDetailViewModel hands to launchSafe: the AES key fetch, the CBC
 * reading-points check and record, and the click-board KPIs of the article and its video.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Application
import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.basicSetting.CbcWatchNewsModel
import com.renmetix.newsapp.utils.DeviceId
import com.renmetix.newsapp.utils.TempData
import kotlinx.coroutines.CoroutineScope

class GetAesKey(
    private val fromWhere: Int,
    private val sortData: LinkedHashMap<Int, ArrayList<BaseFormatModel>>?,
    private val model: NewsDetailViewModel,
    private val newsId: Int,
    private val cbcWatchNewsModel: CbcWatchNewsModel?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getAesKey(fromWhere, sortData, model, newsId, cbcWatchNewsModel)
    }
}

class CheckCBCAcApi(
    private val model: NewsDetailViewModel,
    private val sortData: LinkedHashMap<Int, ArrayList<BaseFormatModel>>,
    private val cbcWatchNewsModel: CbcWatchNewsModel,
    private val newsId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.cbcWatchNewsModel = cbcWatchNewsModel
        checkCBCAcApi(model, sortData, cbcWatchNewsModel, newsId)
    }
}

/**
 * Records the points of the activity checked for this article; _setCBCPointRecordStatus gets true
 * when the server appended them (it then answers with an update value; the read is no longer
 * appendable), false when it did not (already read, mission full, no key or member).
 */
class RecordCBCPointApi(private val newsId: Int, private val model: NewsDetailViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = model._setCBCPointRecordStatus
        try {
            val cbc = model.cbcWatchNewsModel ?: model.getValidCbcWatchNewsModel()
            val aesKey = TempData.aesKey
            val subId = DeviceId.getSubId(model.getApplication<Application>())
            if (cbc == null || aesKey.isNullOrEmpty() || subId == null) {
                status.value = false
                return
            }
            val response = SetnNewsApi.getRetrofitService().recordCBCAc("Bearer $aesKey", cbc.paramId, newsId, subId)
            status.value = response.isNotEmpty() && response[0].updateReturnValue.isNotEmpty()
        } catch (e: Exception) {
            status.value = false
            Log.e("NewsDetailViewModel", "recordCBCPointApi onErrorResponse = " + e.message)
        }
    }
}

class SendVideoKPI(private val videoId: String, private val model: NewsDetailViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SetnNewsApi.getRetrofitService().getSendClickBoardVideo(videoId, "android", "app")
        } catch (e: Exception) {
            Log.d("NewsDetailViewModel", "Send_Video_KPI_Fail " + e.message)
        }
    }
}

/** Counts a read of the article on the click board (the most-read list). */
suspend fun NewsDetailViewModel.sendKPI(pageGroupID: Int, newsID: Int) {
    try {
        SetnNewsApi.getRetrofitService().getSendClickBoardNews(pageGroupID.toString(), newsID.toString(), "android", "app")
    } catch (e: Exception) {
        Log.d("NewsDetailViewModel", "Send_News_KPI_Fail " + e.message)
    }
}
