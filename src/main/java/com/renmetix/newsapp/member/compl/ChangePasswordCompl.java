/*
 * Sends password change requests and reports each outcome to a change-password view. Both methods
 * turn the given key-value map into a JSON body and give the request the same three-way handling.
 * A reply that cannot be parsed shows a fixed parse warning, a parsed reply with a true result
 * hands its message to onChangePassword, and any other outcome, including a network error, goes to
 * setErrorMessage. One path builds a member-token request, the other a secret-key request queued
 * through the shared connection helper.
 */
package com.renmetix.newsapp.member.compl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseMemberResponse;
import com.renmetix.newsapp.api.MemberTokenHeaderRequest;
import com.renmetix.newsapp.api.SecretKeyHeaderRequest;
import com.renmetix.newsapp.member.MemberView;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePasswordCompl {
    private Context mContext;
    private MemberView.ChangerPasswordView mChangerPasswordView;
    private ApiConnectUtil mApiConnectUtil;
    /**
     * Holds the most recent member-token request built by changePassword; each call replaces it.
     */
    private MemberTokenHeaderRequest mMemberTokenHeaderRequest;


    public static ChangePasswordCompl newInstance(Context context, MemberView.ChangerPasswordView changerPasswordView) {
        return new ChangePasswordCompl(context, changerPasswordView);
    }


    /**
     * Instances come only from newInstance, which takes the context used for resource strings and
     * the view that receives every result.
     */
    private ChangePasswordCompl(Context context, MemberView.ChangerPasswordView changerPasswordView) {
        this.mContext = context;
        this.mChangerPasswordView = changerPasswordView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    public void changePassword(HashMap<String, String> pwd) {
        // The member-token request takes the context as well as the URL and body, unlike the
        // secret-key request built for the forgotten-password path.
        mMemberTokenHeaderRequest = new MemberTokenHeaderRequest(
                ApiUrl.getChangePasswordUrl(),
                mContext,
                new JSONObject(pwd),
                response -> {
                    DebugLog.d("ChangePasswordCompl", "changePassword onResponse : " + response.toString());
                    BaseMemberResponse baseMemberResponse = new BaseMemberResponse().parse(response.toString());

                    // A null from parse means the reply text could not be read as a member
                    // response, so the generic parse warning string is shown instead of a server
                    // message.
                    if (baseMemberResponse == null) {
                        mChangerPasswordView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }

                    if (baseMemberResponse.isResult()) {
                        mChangerPasswordView.onChangePassword(baseMemberResponse.getMsg());
                    } else {

                        mChangerPasswordView.setErrorMessage(baseMemberResponse.getMsg());
                    }
                },
                (VolleyError error) -> {
                    // The error text is derived from the raw network response, which Volley leaves
                    // null when no reply arrived, for example on a timeout.
                    mChangerPasswordView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
                }
        );


    }

    /**
    * 忘記密碼->修改密碼
    */
    public void forgotToChangePassword(HashMap<String, String> pwd){
        SecretKeyHeaderRequest secretKeyHeaderRequest = new SecretKeyHeaderRequest(
            ApiUrl.getForgetPasswordChangeUrl(),
            new JSONObject(pwd),
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    DebugLog.d("ChangePasswordCompl", "forgotToChangePassword onResponse : " + response.toString());
                    BaseMemberResponse baseMemberResponse = new BaseMemberResponse().parse(response.toString());

                    if (baseMemberResponse == null) {
                        mChangerPasswordView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }

                    if (baseMemberResponse.isResult()) {
                        mChangerPasswordView.onChangePassword(baseMemberResponse.getMsg());
                    } else {

                        mChangerPasswordView.setErrorMessage(baseMemberResponse.getMsg());
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mChangerPasswordView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
                }
            }
        );

        // The request is sent only once it is added to the shared queue; the listeners then run
        // when Volley delivers the reply.
        mApiConnectUtil.addToRequestQueue(secretKeyHeaderRequest);
    }
}
