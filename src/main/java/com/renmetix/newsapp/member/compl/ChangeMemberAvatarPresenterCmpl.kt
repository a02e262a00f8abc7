/*
 * Uploads a member avatar URL through the member Retrofit service in the ViewModel's coroutine
 * scope, after TokenRefreshUtil has had a chance to renew the stored token. The caller must set
 * mContext, and may set mChangeMemberAvatarView, before calling ChangeMemberAvatar. On success the
 * result goes back to that view as a dialog close and a member info reload, and otherwise as an
 * error message. Clearing the ViewModel cancels TokenRefreshUtil.
 */
package com.renmetix.newsapp.member.compl

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnMemberApi
import com.renmetix.newsapp.been.request.UploadMemberAvatarUrlRequest
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.UploadMemberAvatarResponse
import com.renmetix.newsapp.member.MemberPresenter
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.utils.NetworkUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TokenRefreshUtil
import com.renmetix.newsapp.utils.launchSafe
import retrofit2.HttpException

class ChangeMemberAvatarPresenterCmpl : ViewModel(), MemberPresenter.ChangeMemberAvatarPresenter {

    companion object {
        private const val TAG = "ChangeMemberAvatarPresenterCmpl"
    }

    var mChangeMemberAvatarView: MemberView.ChangeMemberAvatarView? = null
    /**
     * Read as soon as ChangeMemberAvatar runs, by the preference delegates and by the coroutine,
     * so it must be assigned first or that call throws.
     */
    lateinit var mContext: Context

    override fun ChangeMemberAvatar(map: HashMap<String, String>) {
        val memberToken
                by SharedPreferenceUtil(
                    mContext,
                    "member",
                    "memberToken",
                    GetSocialLoginResponse(),
                    GetSocialLoginResponse::class.java
                )

        var isLogoutClick
                by SharedPreferenceUtil<Boolean>(
                    mContext,
                    "member",
                    "logout",
                    true
                )

        viewModelScope.launchSafe {
            // Context and view are captured once when the coroutine starts, so the whole request
            // reports to the same view even if the fields are reassigned while it is suspended.
            val context = mContext
            val view = mChangeMemberAvatarView
            try {
                TokenRefreshUtil.checkAndRefreshToken(context)
                // Read after the refresh, so a renewed token is the one sent. A missing token or
                // response becomes the string "null" through toString rather than throwing here.
                val token = memberToken?.Token.toString()
                val retrofit = SetnMemberApi.retrofitMemberService
                // A map without a "file" key sends the string "null" as the avatar URL.
                val uploadMemberAvatarUrlRequest = UploadMemberAvatarUrlRequest(
                    map["file"].toString()
                )
                val uploadMemberAvatarResponse = retrofit.uploadMemberAvatarUrl(
                    token, "setn", uploadMemberAvatarUrlRequest
                )
                // A response whose result is false still arrives without an exception: its msg is
                // toasted and the view gets the generic failure text.
                if (uploadMemberAvatarResponse.result) {
                    view?.closeMessageDialog()
                    view?.getMemberInfo()
                    Log.d(TAG, "uploadMemberAvatarUrl 成功 ")
                } else {
                    Toast.makeText(context, uploadMemberAvatarResponse.msg, Toast.LENGTH_SHORT).show()
                    view?.changeMemberAvatarError(context.resources.getString(R.string.update_member_info_fail))
                }
            } catch (exception: HttpException) {
                // The error body is parsed as the same response type; a missing body makes Gson
                // return null, so the message then ends in "(null)".
                val errorBody = exception.response()?.errorBody()?.string()
                val gson = Gson()
                val uploadMemberAvatarResponse: UploadMemberAvatarResponse? =
                    gson.fromJson(errorBody, UploadMemberAvatarResponse::class.java)
                view?.changeMemberAvatarError(
                    context.resources.getString(R.string.update_member_info_fail)
                            + "(" + uploadMemberAvatarResponse?.errorCode + ")"
                )
                Log.d(TAG, "uploadMemberAvatarUrl HttpException : " + uploadMemberAvatarResponse?.msg)
            } catch (exception: Exception) {
                view?.changeMemberAvatarError(context.resources.getString(R.string.update_member_info_fail))
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    val resources = context.resources
                    Toast.makeText(context, resources?.getString(R.string.network_connect_error), Toast.LENGTH_SHORT)
                        .show()
                }
                Log.d(TAG, "uploadMemberAvatarUrl onErrorResponse : " + exception.message)
            }
        }
    }

    override fun onCleared() {
        TokenRefreshUtil.cancel()
    }
}
