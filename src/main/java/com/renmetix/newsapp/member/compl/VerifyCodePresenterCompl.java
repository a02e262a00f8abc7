/*
 * Submits a verification code to the server and reports the result to a verify-code view.
 * verifyCode picks the endpoint from the verify type and sends the code map as a JSON body through
 * a secret-key request on the shared queue. It then routes the reply: a parse failure shows a
 * fixed warning, a true result passes the parsed payload to onVerifyCode, and a false result or a
 * network error shows an error message.
 */
package com.renmetix.newsapp.member.compl;

import android.content.Context;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.SecretKeyHeaderRequest;
import com.renmetix.newsapp.member.MemberPresenter;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.model.ForgotPasswordModel;

import java.util.HashMap;

import org.json.JSONObject;

public class VerifyCodePresenterCompl implements MemberPresenter.VerifyPresenter {
    private Context mContext;
    private MemberView.VerifyCode mVerifyCode;
    private ApiConnectUtil mApiConnectUtil;

    public static VerifyCodePresenterCompl newInstance(Context context, MemberView.VerifyCode verifyCode) {
        return new VerifyCodePresenterCompl(context, verifyCode);
    }

    private VerifyCodePresenterCompl(Context context, MemberView.VerifyCode verifyCode) {
        mApiConnectUtil = ApiConnectUtil.getInstance(context);
        this.mVerifyCode = verifyCode;
        this.mContext = context;
    }


    @Override
    public void verifyCode(HashMap<String, String> code, int verifyType) {
        String url;
        // type 51 is the forgot-password verification flow
        if (verifyType == 51) {
            url = ApiUrl.getForgetPasswordVerifyCodeUrl();
        } else {
            // Every other type value uses the general verification endpoint, so a wrong type sends
            // the code to that URL instead of the forgot-password one.
            url = ApiUrl.getVerifyCodeUrl();
        }
        SecretKeyHeaderRequest secretKeyHeaderRequest = new SecretKeyHeaderRequest(
                url,
                new JSONObject(code),
                response -> {
                    DebugLog.d("VerifyCodePresenterCompl", response.toString());
                    // The reply is parsed as a ForgotPasswordModel for both endpoints, and its
                    // wrapped object is what onVerifyCode receives.
                    ForgotPasswordModel memberInfoBase= new ForgotPasswordModel().parse(response.toString());
                    if (memberInfoBase == null) {
                        mVerifyCode.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }
                    if (memberInfoBase.isResult()) {
                        mVerifyCode.onVerifyCode(memberInfoBase.getGetObject());
                    } else {
                        mVerifyCode.setErrorMessage(memberInfoBase.getMsg());
                    }
                },
                error -> {
                    // The error is logged before the message is shown; the message comes from the
                    // network response, which may be null when no reply arrived.
                    DebugLog.e("VerifyCodePresenterCompl", "verifyCode error : " + error);
                    mVerifyCode.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
                }
        );

        mApiConnectUtil.addToRequestQueue(secretKeyHeaderRequest);

    }
}
