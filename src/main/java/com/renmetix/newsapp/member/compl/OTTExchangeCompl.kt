/*
 * Opens a member-center web page by logging in with a one-time token. A "broke" mission opens
 * BrokeActivity directly; any other mission may log a GAManager event, then the loading screen is
 * shown and the stored member token is read from shared preferences. In viewModelScope the token
 * is refreshed, exchanged for a one-time token and placed, URL-encoded with the target page, in a
 * LoginOtt URL that is then opened. The shared progress dialog is dismissed on each exit of the
 * network attempt, and a stored token that is null or empty leads to the login screen.
 */
package com.renmetix.newsapp.member.compl

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.api.ApiService
import com.renmetix.newsapp.api.SetnMemberApi
import com.renmetix.newsapp.been.response.GetOneTimeTokenResponse
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.broke.BrokeActivity
import com.renmetix.newsapp.member.activity.InvokeLoginActivity
import com.renmetix.newsapp.utils.ADUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TokenRefreshUtil
import com.renmetix.newsapp.utils.launchSafe
import java.lang.ref.WeakReference
import java.net.URLEncoder
import retrofit2.HttpException

/**
 * As a singleton ViewModel, one viewModelScope and one dialog field serve every call.
 */
object OTTExchangeCompl : ViewModel() {

    /**
     * Dismissed on each exit of the network attempt; null means nothing to dismiss.
     */
    var mProgressAlertDialog: AlertDialog? = null
    lateinit var activityRef: WeakReference<*>

    interface OTTLogin{
    }

       /*
    function comment :前往指定的會員中心頁面
    Parameters:context : Context
               Mission : 目標頁面自訂參數
    */
    fun startGoToCertainMemberPage(context: Context, Mission:String?){
        Mission?.let {
            // Only four missions map to events; for example "user_update" yields null, so no event
            // is logged.
            var GA = when(it){
                "active" -> GAManager.MemberPageEvent.NEWEVENT
                "profile" -> GAManager.MemberPageEvent.MEMBERCENTER
                "broke" -> GAManager.MemberPageEvent.BROKE
                "store" -> GAManager.MemberPageEvent.POINTSTORE
                else -> null
            }

            GA?.let {
                GAManager.logEvent(
                    "會員頁",
                    hashMapOf(
                        Pair("動作", it.value),
                    )
                )
            }

            // Returns before the loading screen, token read and network request, so none of them
            // happen for this mission.
            if(Mission == "broke"){
                IntentUtil().startIntent(BrokeActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
                return
            }
        }


        //顯示登入中的載入畫面
        (context as? Activity)?.let { it.runOnUiThread(ADUtil.timeOutCancel(it)) }



        //取得會員 token
        val oldMemberToken : GetSocialLoginResponse? by SharedPreferenceUtil(
            context, "member", "memberToken",
            GetSocialLoginResponse(),
            GetSocialLoginResponse::class.java,
        )


        viewModelScope.launchSafe({
            try {
                TokenRefreshUtil.checkAndRefreshToken(context)

                val tResponse: GetOneTimeTokenResponse = SetnMemberApi.retrofitMemberService.getOneTimeToken(
                    oldMemberToken?.token.toString(),
                    "setn"
                )
                // Returning here also skips the no-token login check below, because it leaves the
                // whole lambda.
                if (!tResponse.result) {
                    mProgressAlertDialog?.dismiss()
                    return@launchSafe
                }


                var redirect_url: String
                var ott: String
                // A null or unlisted mission falls back to the bare member domain.
                redirect_url =
                    when (Mission) {
                        "active" -> "${ApiService.memberApiDomain}Member/Mission" //新任務
                        "profile" -> "${ApiService.memberApiDomain}Member"//個人資訊
                        "user_update" -> "${ApiService.memberApiDomain}Member/Account/UserUpdate"
                        "from_coin" -> "${ApiService.memberApiDomain}Member/BonusQuery/Transaction"
                        "store" -> "${ApiService.memberApiDomain}Member/BonusPoints/Shop"
                        else -> "${ApiService.memberApiDomain}"
                    }

                // Both parts are encoded so that characters such as '&' or '?' in them cannot
                // split the outer query; for example "a+b" becomes "a%2Bb".
                try {
                    ott = URLEncoder.encode(tResponse.GetObject, "utf-8")
                    redirect_url = URLEncoder.encode(redirect_url, "utf-8")
                } catch (exception : Exception){
                    // On failure the raw token is used, and redirect_url keeps whichever value it
                    // last held.
                    ott = tResponse.GetObject
                }

                var loginUrl = "${ApiService.memberApiDomain}Member/Account/LoginOtt?" +
                        "ott=${ott}&redirect_uri=${redirect_url}"

                mProgressAlertDialog?.dismiss()
                IntentUtil().startUrl(loginUrl)


            } catch (e: HttpException) {
                // Failures only close the dialog; the user sees no message.
                mProgressAlertDialog?.dismiss()
            } catch (exception: Exception) {
                mProgressAlertDialog?.dismiss()
            }

            //沒有會員 token 時前往登入頁面
            if(oldMemberToken?.token.isNullOrEmpty()){
                // Reached after success or a caught exception, but not after the early return on a
                // false result.
                val intent = Intent()
                intent.setClass(context, InvokeLoginActivity::class.java)
                context.startActivity(intent);
            }


        })



    }




    /*
   function comment :取消 token 刷新
    */
    public override fun onCleared() {
        // Stops the token refresh that checkAndRefreshToken may have started.
        TokenRefreshUtil.cancel()
    }

}
