/*
 * Runs a registration request on viewModelScope and reports the outcome to a RegisterView.
 * register builds a RegisterRequest from three map entries and calls the web API, then branches on
 * result and on RegisterSource: sources "5", "6" and "9" go to the social callbacks, and "2" goes
 * to the phone ones. getErrorJsonObject rewrites result and msg on the response itself before
 * serializing it, so the caller reads the localized message from the "msg" key. A null response
 * and any thrown exception are reported through setErrorMessage.
 */
package com.renmetix.newsapp.member.compl

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.been.request.RegisterRequest
import com.renmetix.newsapp.been.response.GetRegisterResponse
import com.renmetix.newsapp.member.MemberPresenter
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.utils.launchSafe
import org.json.JSONObject

/**
 * 註冊相關
 */
class RegisterPresenterCompl(val mContext: Context?,
                             val mRegisterView: MemberView.RegisterView
) : ViewModel(), MemberPresenter.RegisterPresenter {

    companion object{
        /**
         * Gives Java callers a static factory; it only calls the constructor.
         */
        @JvmStatic
        fun newInstance(context: Context?, registerView: MemberView.RegisterView) = RegisterPresenterCompl(context, registerView)
    }


    /*
    function comment :取得比對後的回應錯誤訊息
    Parameters:data
    */
    fun getErrorJsonObject(data: GetRegisterResponse): JSONObject? {
        // Assigned exactly once in every branch of the when below.
        val output: JSONObject?

        when(data.errorCode) {

            // Code 0 is serialized unchanged, even when result is false.
            0 ->  output = data.toJsonObject()

            5 ->  {
                data.result = false
                // When mContext or its resources are null, toString() turns the missing text into
                // the string "null".
                data.msg = mContext?.resources?.getString(R.string.member_error_code_5).toString()
                output = data.toJsonObject()
            }

            // These six codes share one message.
            2, 3, 4, 6, 7, 8 -> {
                data.result = false
                data.msg = mContext?.resources?.getString(R.string.member_error_code_2).toString()
                output = data.toJsonObject()
            }

            9 ->  {
                data.result = false
                data.msg = mContext?.resources?.getString(R.string.member_error_code_9).toString()
                output = data.toJsonObject()
            }

            10 ->  {
                data.result = false
                data.msg = mContext?.resources?.getString(R.string.member_error_code_10).toString()
                output = data.toJsonObject()
            }

            // Codes 11 and 12 share one message.
            11, 12 ->  {
                data.result = false
                data.msg = mContext?.resources?.getString(R.string.member_error_code_12).toString()
                output = data.toJsonObject()
            }

            13 ->  {
                data.result = false
                data.msg = mContext?.resources?.getString(R.string.member_error_code_13).toString()
                output = data.toJsonObject()
            }

            14 ->  {
                data.result = false
                data.msg = mContext?.resources?.getString(R.string.member_error_code_14).toString()
                output = data.toJsonObject()
            }

            else ->
            {
                // Unlisted codes, such as 1 or 15, keep the server's own message unless it is
                // empty.
                if(data.msg.isEmpty()){
                    data.msg = mContext?.resources?.getString(R.string.member_error_code_default).toString()
                }

                output = data.toJsonObject()
            }
        }

        return output
    }

    //---------------------------------------------------API實作------------------------------------------------------------------





    /***
     * 註冊
     */
    override fun register(jsonParams: HashMap<String, Any>) {
        viewModelScope.launchSafe({
            try{
                // A missing key becomes the text "null", because toString() is called on the null
                // map value.
                val request = RegisterRequest(
                    jsonParams["AccessToken"].toString(),
                    jsonParams["RegisterSource"].toString(),
                    jsonParams["SocialUserInfo"].toString()
                )

                // Passes a fixed string as the first argument, alongside the request body.
                val response : GetRegisterResponse? = SetnWebapiApi.retrofitWebapiService.getRegisterUrl("ofnZORA64A4fRnhqnfPzNA==", request)

                // A null body is reported with the message for error code 1.
                if(response == null){
                    mRegisterView.setErrorMessage(mContext?.resources?.getString(R.string.member_error_code_1).toString())
                    return@launchSafe
                }



                // On success, sources other than "5", "6", "9" and "2" get no callback.
                if(response.result){
                    //註冊成功
                    when(jsonParams["RegisterSource"] as String?) {
                        "5", "6", "9" ->  mRegisterView.onSocialRegister(jsonParams)  //統一登入
                        "2" ->  mRegisterView.onPhoneRegister(jsonParams)
                    }

                } else{
                    //註冊失敗
                    val txtError = getErrorJsonObject(response)!!

                    // Code 10 is checked after the message rewrite, but alreadyRegister receives
                    // only the original parameters, whatever the source.
                    if(response.errorCode == 10){
                        //已經註冊
                        mRegisterView.alreadyRegister(jsonParams)
                        return@launchSafe
                    }

                    // A failure from any source other than those listed calls no callback.
                    when(jsonParams["RegisterSource"] as String?) {
                        "5", "6", "9" ->  mRegisterView.onSocialRegisterError(txtError.optString("msg").toString())  //統一登入
                        "2" ->  mRegisterView.setErrorMessage(txtError.optString("msg").toString())
                    }
                }

            }catch (exception: Exception){
               // 註冊失敗時回報預設錯誤訊息
               Log.d("RegisterPresenterCompl", "register onErrorResponse : " + exception.message)
               // This includes a ClassCastException when RegisterSource holds a non-String value;
               // all such failures show the default message.
               mRegisterView.setErrorMessage(mContext?.resources?.getString(R.string.member_error_code_default).toString())
            }


        })
    }


}
