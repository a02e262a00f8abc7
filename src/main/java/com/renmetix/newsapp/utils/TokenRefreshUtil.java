/*
 * Renews an expired member token once and resends the requests that were waiting on it.
 * refreshToken groups each failed request under its Context in a shared map. The first caller sets
 * isLoad and sends a renew request carrying the stored refresh token; later callers, while isLoad
 * is set, only join the map. When the renew call answers, the queued requests are resent with the
 * new token, resent with the old one, or failed with the network error. The map is then emptied,
 * isLoad is reset and the lock taken by the first caller is released.
 */
package com.renmetix.newsapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.MemberTokenHeaderRequest;
import com.renmetix.newsapp.api.SecretKeyHeaderRequest;
import com.renmetix.newsapp.home.HomeActivity;
import com.renmetix.newsapp.member.model.LoginResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class TokenRefreshUtil {
    private static final String TAG = "TokenRefreshUtil";

    private static TokenRefreshUtil mTokenRefreshUtil;
    /**
     * True from the moment a renew request is sent until its success or error callback runs; it
     * stops a second renew request going out meanwhile.
     */
    private boolean isLoad = false;

    /**
     * Requests waiting for the renewal, keyed by the Context that issued them; entries are only
     * ever removed all at once with clear().
     */
    private HashMap<Context, ArrayList<MemberTokenHeaderRequest>> sMemberTokenHeaderRequests = new HashMap<>();
    /**
     * Taken in refreshToken by the caller that sends the renew request and released in that
     * request's callbacks, so it stays held across the network call.
     */
    private Lock lock = new ReentrantLock();

    public static TokenRefreshUtil getInstance() {
        if (mTokenRefreshUtil == null)
            mTokenRefreshUtil = new TokenRefreshUtil();
        return mTokenRefreshUtil;
    }

    /**
     * Queues the request under its Context. Only the first caller while a refresh is pending sends
     * the renew request; later callers only add to the queue. With no stored token or no refresh
     * token, this request fails with an AuthFailureError, and the queued requests are sent as
     * they are and leave the queue.
     */
    public void refreshToken(MemberTokenHeaderRequest originMemberRequest, Context context) {
        final LoginResultModel originMemberToken = TempData.getInstance().getMemberToken(context);

        if (originMemberToken == null) {
            // The request that triggered the refresh fails directly, while requests already queued
            // are resent carrying the token they already had.
            originMemberRequest.getErrorListener().onErrorResponse(new AuthFailureError());
            sendQueueOriginRequest();
            sMemberTokenHeaderRequests.clear();
            return;
        }
        if (TextUtils.isEmpty(originMemberToken.getRefreshToken())) {
            originMemberRequest.getErrorListener().onErrorResponse(new AuthFailureError());
            sendQueueOriginRequest();
            sMemberTokenHeaderRequests.clear();
            return;
        }

        // Appends to this Context's existing list; a missing or empty list is replaced by a new
        // list holding only this request.
        if (sMemberTokenHeaderRequests.get(context) != null && sMemberTokenHeaderRequests.get(context).size() > 0) {
            sMemberTokenHeaderRequests.get(context).add(originMemberRequest);
        } else {
            ArrayList<MemberTokenHeaderRequest> list = new ArrayList<>();
            list.add(originMemberRequest);
            sMemberTokenHeaderRequests.put(context, list);
        }

        // isLoad is checked and set under the lock. The early-return path releases the lock, but
        // the path that sends the renew request keeps it until a callback unlocks it.
        lock.lock();
        if (isLoad) {
            lock.unlock();
            return;
        } else {
            isLoad = true;
        }

        ApiConnectUtil.getInstance(context).addToRequestQueue(getMemberRefreshTokenRequest(originMemberToken, context));

    }

    /**
     * Resends queued requests unchanged, skipping every Context that is not a live Activity.
     */
    private void sendQueueOriginRequest() {
        for (Map.Entry<Context, ArrayList<MemberTokenHeaderRequest>> entry : sMemberTokenHeaderRequests.entrySet()) {
            if (isActivityFinished(entry.getKey())) {
                for (MemberTokenHeaderRequest request : entry.getValue()) {
                    request.sendRequest();
                }
            }
        }
    }

    /**
     * Writes the given token into each queued request before resending it; the rejected-renewal
     * path passes the old token here.
     */
    private void sendQueueRequest(LoginResultModel newMemberToken) {
        for (Map.Entry<Context, ArrayList<MemberTokenHeaderRequest>> entry : sMemberTokenHeaderRequests.entrySet()) {
            if (isActivityFinished(entry.getKey())) {
                for (MemberTokenHeaderRequest request : entry.getValue()) {
                    request.setToken(newMemberToken.getToken());
                    request.sendRequest();
                }
            }
        }
    }

    private void sendQueueError(VolleyError error) {
        for (Map.Entry<Context, ArrayList<MemberTokenHeaderRequest>> entry : sMemberTokenHeaderRequests.entrySet()) {
            if (isActivityFinished(entry.getKey())) {
                for (MemberTokenHeaderRequest request : entry.getValue()) {
                    request.getErrorListener().onErrorResponse(error);
                }
            }
        }
    }

    /**
     * Returns true only for an Activity that is neither destroyed nor finishing; any other Context
     * gives false, so requests queued under it are neither resent nor notified.
     */
    private boolean isActivityFinished(Context context) {
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return false;
    }

    private SecretKeyHeaderRequest getMemberRefreshTokenRequest(LoginResultModel originMemberToken, Context context) {
        Map<String, String> sendData = new HashMap<>();
        sendData.put("refreshToken", originMemberToken.getRefreshToken());

        // The body is a JSON object with a single refreshToken field holding the stored refresh
        // token.
        return new SecretKeyHeaderRequest(ApiUrl.getTokenRenewUrl(), new JSONObject(sendData), response -> {
            DebugLog.d(TAG, "checkMemberToken onResponse : " + response);
            // A response that cannot be parsed clears the stored member info and resends queued
            // requests as they are.
            LoginResultModel newMemberToken = new LoginResultModel().parse(response.toString());
            if(newMemberToken == null){
                TempData.getInstance().clearMemberInfo(context);
                sendQueueOriginRequest();
                sMemberTokenHeaderRequests.clear();
                isLoad = false;
                lock.unlock();
                return;
            }
            // On success, queued requests go out with the new token and the new token is then
            // stored. On a rejected renewal, they go out with the old token, the member info is
            // cleared and the home screen starts with FLAG_ACTIVITY_CLEAR_TOP.
            if (newMemberToken.isResult()) {
                sendQueueRequest(newMemberToken);
                TempData.getInstance().setMemberToken(context, newMemberToken);
            } else {
                sendQueueRequest(originMemberToken);
                TempData.getInstance().clearMemberInfo(context);
                IntentUtil.startIntent(HomeActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // Every response path ends by emptying the queue, resetting isLoad and releasing the
            // lock, so the next expired request can start a fresh renewal.
            sMemberTokenHeaderRequests.clear();
            isLoad = false;
            lock.unlock();

        }, e -> {
            // On a network or server error, each queued request under a live Activity gets this
            // same VolleyError through its own error listener.
            sendQueueError(e);
            sMemberTokenHeaderRequests.clear();
            lock.unlock();
            isLoad = false;
            DebugLog.i(TAG, "checkMemberToken Error : " + e);
        });
    }
}
