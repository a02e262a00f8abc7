/*
 * Loads an event and submits an answer for it, and both follow the same steps: look up a keyed
 * entry in ApiCacheRepository, use it while isCacheValid reports it fresh, otherwise call the web
 * API and store the result. A stale entry is used only when that call throws IOException. Results
 * go to whichever activity is held in mEventView or mReplyView. mContext must be set before
 * sendReply runs or before getEventData reaches its error path, since both read it with !!.
 */
package com.renmetix.newsapp.event.compl

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.request.AnswerSendUrlRequest
import com.renmetix.newsapp.been.response.GetAnswerSendUrlResponse
import com.renmetix.newsapp.been.response.GetEventResponse
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.UploadMemberAvatarResponse
import com.renmetix.newsapp.event.EventPresenter
import com.renmetix.newsapp.event.activity.AnswerReplyActivity
import com.renmetix.newsapp.event.activity.EventActivity
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.room.ApiCacheRepository.CacheDuration
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TokenRefreshUtil
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import retrofit2.HttpException

class EventPresenterCompl : ViewModel(), EventPresenter, EventPresenter.ReplyPresenter {

    /**
     * Supplies resources and preference storage; each use asserts it non-null.
     */
    var mContext: AppCompatActivity? = null

    /**
     * Set by the activities; when a view is null, calls made through it with ?. are skipped.
     */
    var mEventView: EventActivity? = null
    var mReplyView: AnswerReplyActivity? = null

    override fun getEventData(type: Int, id: Int) {
        viewModelScope.launchSafe {
            var response: GetEventResponse?
            try {
                // Check cache for event data
                val cacheKey = "getEvent$id$type"
                // The key joins id and type, so id 12 and type 3 give "getEvent123".
                val cachedEvent = ApiCacheRepository.get(cacheKey)

                response = if (cachedEvent != null &&
                    ApiCacheRepository.isCacheValid(cachedEvent.timestamp, CacheDuration.SHORT)) {
                    // The cast assumes that only a GetEventResponse is ever stored under this key.
                    cachedEvent.data as GetEventResponse
                } else {
                    try {
                        val freshResponse = SetnWebapiApi.retrofitWebapiService.getEvent(id, type)
                        ApiCacheRepository.put(freshResponse, cacheKey)
                        freshResponse
                    } catch (e: IOException) {
                        if (cachedEvent != null) {
                            cachedEvent.data as GetEventResponse
                        } else throw e
                    }
                }

                val response1 = response?.getObject
                if (response1 != null) {
                    // Gifts and dates are reshaped only when both id and gameType are nonzero.
                    if (response1.id != 0 && response1.gameType != 0) {
                        // The list is rebuilt from gifts on each call rather than added to.
                        response1.giftList = arrayListOf()

                        for (g in response1.gifts) {
                            // Each gift is wrapped with type 7, and a type 6 entry is added at
                            // index 0 only when there is at least one gift, so two gifts give [6,
                            // 7, 7].
                            val giftInfo = BaseFormatTypeModel(7, g)
                            response1.giftList?.add(giftInfo)
                        }

                        if (response1.giftList!!.size != 0) {
                            val info = BaseFormatTypeModel(6, null)
                            response1.giftList?.add(0, info)
                        }

                        response1.stDateTime = "${DateUtil.getUtcToLocalTimeString(response1.stDateTime)}"
                        response1.edDateTime = "${DateUtil.getUtcToLocalTimeString(response1.edDateTime)}"
                    }
                }
                // A null or empty title, including a null getObject, shows the not-ready alert and
                // stops before result is checked.
                if (TextUtils.isEmpty(response1?.gameTitle)) {
                    mEventView?.alertEventNotReady()
                    return@launchSafe
                }

                if (response.result) {
                    response1?.let { it1 -> mEventView?.initEvent(it1) }
                } else {
                    mEventView?.setError(response.msg)
                }
            } catch (e: Exception) {
                // Any failure, including a failed cast, shows the generic no-response message.
                mEventView?.setError(mContext!!.resources.getString(R.string.not_response_error_msg))
            }
        }
    }

    /**
     * Cancels TokenRefreshUtil when the ViewModel is cleared.
     */
    override fun onCleared() {
        TokenRefreshUtil.cancel()
    }

    override fun sendReply(eventData: HashMap<String, Any?>) {
        // Delegated to SharedPreferenceUtil, so the stored login response is read from the
        // "member" store, with an empty GetSocialLoginResponse as the default.
        val memberToken by SharedPreferenceUtil(
            mContext!!,
            "member",
            "memberToken",
            GetSocialLoginResponse(),
            GetSocialLoginResponse::class.java
        )
        // Each value is interpolated into a string, so a missing key becomes the text "null".
        val answerSendUrlRequest = AnswerSendUrlRequest(
            "${eventData["Answer"]}",
            "${eventData["GameType"]}",
            "${eventData["CellPhone"]}",
            "${eventData["GameId"]}",
            "${eventData["Email"]}",
            "${eventData["Address"]}"
        )
        var isLogoutClick: Boolean by SharedPreferenceUtil(mContext!!, "member", "logout", true)

        viewModelScope.launchSafe {
            var response: GetAnswerSendUrlResponse?
            try {
                // The refresh runs before the token is read for the cache key and the request.
                TokenRefreshUtil.checkAndRefreshToken(mContext!!)

                // Check cache for reply
                val token = memberToken?.token
                // Because the key holds both the token and the request's string form, a cached
                // reply is reused only for an identical request made with the same token.
                val cacheKey = "getAnswerSendUrl$token$answerSendUrlRequest"
                val cachedReply = ApiCacheRepository.get(cacheKey)

                response = if (cachedReply != null &&
                    ApiCacheRepository.isCacheValid(cachedReply.timestamp, CacheDuration.IMMEDIATE)) {
                    cachedReply.data as GetAnswerSendUrlResponse
                } else {
                    try {
                        val freshResponse = SetnWebapiApi.retrofitWebapiService.getAnswerSendUrl(memberToken?.token.toString(), answerSendUrlRequest)
                        ApiCacheRepository.put(freshResponse, cacheKey)
                        freshResponse
                    } catch (e: IOException) {
                        if (cachedReply != null) {
                            cachedReply.data as GetAnswerSendUrlResponse
                        } else throw e
                    }
                }

                if (response == null) {
                    mReplyView?.setErrorMessage(mContext!!.resources.getString(R.string.errorNoContent))
                    return@launchSafe
                } else if (response.getObject?.ifOverTimes == false) {
                    mReplyView?.overTimes()
                } else if (response.result) {
                    mReplyView?.sendReplyDone(eventData)
                } else {
                    mReplyView?.setErrorMessage(response.msg)
                }
            } catch (throwable: HttpException) {
                // handle failure
                val errorBody = throwable.response()?.errorBody()?.string()
                val data = runCatching { Gson().fromJson(errorBody, UploadMemberAvatarResponse::class.java)?.msg }.getOrNull()

                // Any HTTP error status sets the stored logout flag and logs the member out.
                isLogoutClick = true
                IntentUtil().logout()
            } catch (e: Exception) {
                // Other failures show the generic no-response message.
                mReplyView?.setErrorMessage(mContext!!.resources.getString(R.string.not_response_error_msg))
            }
        }
    }

    companion object
}
