/*
 * Sends the forgot-password request and routes its outcome to the view: a successful reply passes
 * the parsed payload to onForgetPassword, while a refused reply, an unparseable reply or a network
 * error each ends in setErrorMessage.
 */
package com.renmetix.newsapp.member.compl;

import android.content.Context;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.SecretKeyHeaderRequest;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.model.ForgotPasswordModel;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgotPasswordPresenterCompl {

    private ApiConnectUtil mApiConnectUtil;
    private Context mContext;
    private MemberView.ForgetPasswordView mForgetPasswordView;

    /**
     * The only way to build one; each call makes a new presenter tied to the given context and
     * view.
     */
    public static ForgotPasswordPresenterCompl newInstance(Context context, MemberView.ForgetPasswordView forgetPasswordView) {
        return new ForgotPasswordPresenterCompl(context, forgetPasswordView);
    }

    private ForgotPasswordPresenterCompl(Context context, MemberView.ForgetPasswordView forgetPasswordView) {
        this.mContext = context;
        this.mForgetPasswordView = forgetPasswordView;
        // Fetched once here and reused both to queue requests and to turn network errors into
        // messages.
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    /**
     * data goes out as the JSON body. On success the view gets the parsed object, otherwise the
     * server message or a parse warning.
     */
    public void forgetPassword(HashMap<String, String> data) {
        // Each map entry becomes a JSON string field, so {k=v} is sent as {"k":"v"} and an empty
        // map as {}.
        SecretKeyHeaderRequest secretKeyHeaderRequest = new SecretKeyHeaderRequest(
                ApiUrl.getForgetPasswordUrl(),
                new JSONObject(data),
                response -> {
                    DebugLog.d("ForgotPasswordPresenterCompl", "forgetPassword response : " + response.toString());
                    ForgotPasswordModel forgotPasswordModel = new ForgotPasswordModel().parse(response.toString());
                    // A null parse shows the generic parse warning rather than a server message.
                    if (forgotPasswordModel == null) {
                        mForgetPasswordView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }
                    // isResult is the reply's own success flag; a parsed reply with it false shows
                    // its msg text unchanged.
                    if (forgotPasswordModel.isResult()) {
                        mForgetPasswordView.onForgetPassword(forgotPasswordModel.getGetObject());
                    } else {
                        mForgetPasswordView.setErrorMessage(forgotPasswordModel.getMsg());
                    }
                },
                error -> {
                    // network errors are reported to the view as an error message
                    mForgetPasswordView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
                });
        // The request is only queued here; the listeners above run later and keep mContext and the
        // view until the reply or error arrives.
        mApiConnectUtil.addToRequestQueue(secretKeyHeaderRequest);
    }
}
