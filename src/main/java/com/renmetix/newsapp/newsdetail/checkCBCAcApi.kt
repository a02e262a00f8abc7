/*
 * Publishes a watch-seconds value to model._initDetailListSec and republishes sortData to
 * model.newsContent. The value is cbcWatchNewsModel.staySec when the server says the item can be
 * appended, otherwise -1. The call refreshes the token, needs an AES key in TempData and a
 * subscription id, then queries getCheckCBCAc. Every path except a missing AES key sets both
 * LiveData values.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Application
import android.util.Log
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.basicSetting.CbcWatchNewsModel
import com.renmetix.newsapp.been.news.CheckCBCAcModel
import com.renmetix.newsapp.utils.DeviceId
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.TokenRefreshUtil
import java.util.concurrent.CancellationException

suspend fun checkCBCAcApi(
    model: NewsDetailViewModel,
    sortData: LinkedHashMap<Int, ArrayList<BaseFormatModel>>,
    cbcWatchNewsModel: CbcWatchNewsModel,
    newsId: Int
) {
    // Captured before the try so the catch block can publish the same fallback.
    val cali = model._initDetailListSec
    val demo = model.newsContent
    try {
        val context = model.getApplication<Application>().applicationContext
        // Runs before any other step; if it throws, the catch publishes -1 and sortData.
        TokenRefreshUtil.checkAndRefreshToken(context)
        val aes_key = if (TempData.getInstance() != null) TempData.aesKey else null
        // With no key this call publishes nothing, so newsContent observers get no update from it.
        if( aes_key == null ) {
            // 沒有 AES 金鑰時不處理
            return
        }else{
            val subId = DeviceId.getSubId(model.getApplication())
            if (subId == null) {
                // 處理空值的情況
                cali.setValue(-1)
                demo.setValue(sortData)
                return
            }else{
                val token = "Bearer " + TempData.aesKey
                val data = cbcWatchNewsModel.paramId

                val service = SetnNewsApi.getRetrofitService()
                val response: List<CheckCBCAcModel>? = service.getCheckCBCAc(token, data, newsId, subId)
                if (response == null) {
                    cali.setValue(-1)
                    demo.setValue(sortData)
                    return
                }else{
                    if (response.isEmpty()) {
                        cali.setValue(-1)
                        demo.setValue(sortData)
                        return
                    }else{
                        // Only the first element is consulted; for example, if staySec is 30 and
                        // the first element has canAppend true, 30 is published.
                        if (response[0].canAppend) {
                            val resData = cbcWatchNewsModel.staySec
                            cali.setValue(resData)
                            demo.setValue(sortData)
                        }else {
                            cali.setValue(-1)
                            demo.setValue(sortData)
                        }
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic handler below.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one from the token refresh, falls back to -1 with
        // sortData unchanged.
        cali.setValue(-1)
        demo.setValue(sortData)
        Log.e("NewsDetailViewModel", "checkCBCAcApi onErrorResponse = " + e.message)
    }
}
