/*
 * Signs a member in and loads their profile for a login view. socialLogin and login both store the
 * sign-in response in the memberToken property. getMemberInfo then sends that token to fetch the
 * profile into mMemberInfoModel. These two preference-backed properties are the state shared
 * between the calls, so a token must be stored before the profile is requested. Results and errors
 * go back through the optional LoginView callbacks.
 */
package com.renmetix.newsapp.member.compl

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.api.ApiUrl
import com.renmetix.newsapp.api.SecretKeyHeaderRequest
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.been.request.SocialAuthRequest
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.member.MemberPresenter
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.launchSafe
import org.json.JSONObject
import java.lang.ref.WeakReference

class LoginPresenterCompl(context: Context, val mLoginView: MemberView.LoginView?) : ViewModel(), MemberPresenter.LoginPresenter {

    /**
     * Held weakly so the presenter does not keep the context alive; reads use safe calls, and
     * login returns early if the context is gone.
     */
    private val contextRef = WeakReference<Context>(context)

    /**
     * Reads and writes go through the SharedPreferenceUtil delegate under store "member", key
     * "member_info", with an empty response as the default.
     */
    private var mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(context, "member", "member_info", GetUserInfoUrlResponse(), GetUserInfoUrlResponse::class.java)

    /**
     * Same delegate and store as the profile, key "memberToken"; getMemberInfo reads the Token
     * field from here.
     */
    private var memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(context, "member", "memberToken", GetSocialLoginResponse(), GetSocialLoginResponse::class.java)

    override fun socialLogin(source: String?, map: HashMap<String, Any>) {

        // Overwrites any caller-supplied deviceid and product, so the request always carries these
        // values.
        map["deviceid"] = FirebaseInstallations.getInstance().id.toString() + "_android_SETN"

        map["product"] = "SETN"
        // Each field is read with toString(), so a key missing from the map becomes the text
        // "null" in the request.
        val socialAuthRequest = SocialAuthRequest(
            map["product"].toString(), map["AccessToken"].toString(),
            map["SocialUserInfo"].toString(), map["RegisterSource"].toString(),
            map["deviceid"].toString()
        )

        // Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launchSafe {
            try {
                val response = SetnWebapiApi.retrofitWebapiService.getSocialLoginUrl(
                    "ofnZORA64A4fRnhqnfPzNA==",
                    socialAuthRequest
                )

                response.toString()

                if (response == null){
                    mLoginView!!.setErrorMessage(contextRef.get()?.resources?.getString(R.string.webapi_error).toString())
                    return@launchSafe
                }
                // The token is stored before onSocialLogin runs, so the view can call
                // getMemberInfo from that callback and find it.
                if (response.result) {

                    memberToken = response

                    mLoginView!!.onSocialLogin()

                    if (source == null) {

                    } else {
                        if (source.equals("fromRegisterSuccess")) {

                        }
                    }
                } else {
                    // The server's message is shown to the user, while the error code is only
                    // logged.
                    mLoginView!!.setErrorMessage(response.msg)
                    Log.e(
                        "LoginPresenterCompl",
                        "socialLogin onErrorCode : " + response.errorCode
                    )
                }
            } catch (e: Exception) {
                Log.d("LoginPresenterCompl", "socialLogin onErrorResponse : " + e.message)
                // Any exception from the request or the callbacks ends here and is shown as the
                // generic web API error.
                mLoginView?.setErrorMessage(contextRef.get()?.resources?.getString(R.string.webapi_error).toString())
            }

        }

    }

    override fun getMemberInfo() {
        viewModelScope.launchSafe {
            try {
                // With no stored token, memberToken?.Token.toString() sends the text "null".
                val response =
                    SetnWebapiApi.retrofitWebapiService.getUserInfoUrl(memberToken?.Token.toString())

                response.toString()

                if (response == null){
                    // A missing response also drops the cached member info, provided TempData has
                    // an instance and the context is still alive.
                    if (TempData.getInstance() != null) {
                        contextRef.get()?.let { TempData.clearMemberInfo(it) }
                    }
                    if (mLoginView != null) {
                        mLoginView.setErrorMessage(contextRef.get()?.resources?.getString(R.string.webapi_error).toString())
                    }
                    return@launchSafe
                }
                if (response.result) {

                    // The profile is persisted before the view is notified, so onMemberInfoGet can
                    // read it.
                    this@LoginPresenterCompl.mMemberInfoModel = response

                    mLoginView?.onMemberInfoGet()
                    Log.d("LoginPresenterCompl", "getMemberInfo: mLoginView.onMemberInfoGet()")
                } else {

                    // A rejected token signs the member out by clearing both the stored token and
                    // the profile.
                    this@LoginPresenterCompl.memberToken = null

                    this@LoginPresenterCompl.mMemberInfoModel = null

                    if (mLoginView != null && memberToken != null) {
                        mLoginView.onMemberInfoError(response.msg)
                    }
                }
                response.getObject?.userName
            } catch (e: Exception) {
                e.message
                mLoginView?.setErrorMessage(contextRef.get()?.resources?.getString(R.string.webapi_error).toString())
            }
        }
    }

    /**
     * Password sign-in ({username, pwd}) through the legacy member API: the token is stored as the
     * social sign-in stores it, then the member info is read.
     */
    override fun login(map: HashMap<String, String>) {
        val api = ApiConnectUtil.getInstance(contextRef.get() ?: return)
        // The map becomes the JSON body, so it must hold the username and pwd keys expected by the
        // legacy login URL.
        api.addToRequestQueue(SecretKeyHeaderRequest(ApiUrl.getLoginUrl(), JSONObject(map as Map<*, *>),
            { response ->
                val login = Gson().fromJson(response.toString(), GetSocialLoginResponse::class.java)
                if (login.result) {
                    // Must precede getMemberInfo(), which reads the token from this property.
                    memberToken = login
                    getMemberInfo()
                } else {
                    mLoginView?.setErrorMessage(login.msg)
                }
            },
            { error -> mLoginView?.setErrorMessage(api.getErrorMessage(error.networkResponse)) }))
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, loginView: MemberView.LoginView?) = LoginPresenterCompl(context, loginView)
    }
}
