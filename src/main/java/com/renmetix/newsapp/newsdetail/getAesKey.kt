/*
 * Downloads the remote config through SetnNewsAesApi, parses an AES key from it with AesModel and
 * stores the key in TempData. It then resumes the operation that needed the key, chosen by
 * fromWhere. On failure it publishes that operation's fallback instead: -1 and sortData for
 * CHECK_CBC_AC, or false on _setCBCPointRecordStatus for RECORD_CBC_POINT. Any other fromWhere
 * only fetches the key.
 */
package com.renmetix.newsapp.newsdetail

import android.util.Log
import com.renmetix.newsapp.api.SetnNewsAesApi
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.basicSetting.CbcWatchNewsModel
import com.renmetix.newsapp.member.AesModel
import com.renmetix.newsapp.utils.TempData
import java.util.concurrent.CancellationException

suspend fun getAesKey(
    fromWhere: Int,
    sortData: LinkedHashMap<Int, ArrayList<BaseFormatModel>>?,
    model: NewsDetailViewModel,
    newsId: Int,
    cbcWatchNewsModel: CbcWatchNewsModel?
) {
    val ait = model._initDetailListSec
    val res = model._setCBCPointRecordStatus
    val demo = model.newsContent
    try {
        val response = SetnNewsAesApi.retrofitAesKeyService.getAesKey("basic_config_android_release.json")
        // 解析 response 取得 AES 金鑰
        val m = AesModel()
        val aesKey = m.parse(response)
        // When TempData.getInstance() is null the parsed key is dropped, but the follow-up call
        // below still runs.
        if (TempData.getInstance() != null) TempData.aesKey = aesKey
        if (fromWhere == NewsDetailViewModel.AesComeFromType.CHECK_CBC_AC) {
            // A null sortData skips checkCBCAc without publishing anything on this success path.
            if (sortData != null) {
               model.checkCBCAc(newsId, cbcWatchNewsModel, sortData)
            }
        } else if (fromWhere == NewsDetailViewModel.AesComeFromType.RECORD_CBC_POINT) {
            model.recordCBCPointApi(newsId)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("NewsDetailViewModel", "getAesKey onErrorResponse = " + e.message)
        if (fromWhere == NewsDetailViewModel.AesComeFromType.CHECK_CBC_AC) {
            ait.setValue(-1)
            demo.setValue(sortData)
        } else if (fromWhere == NewsDetailViewModel.AesComeFromType.RECORD_CBC_POINT) {
            res.setValue(false)
        }
    }
}
