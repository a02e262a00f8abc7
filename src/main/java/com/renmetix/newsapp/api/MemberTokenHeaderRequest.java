/*
 * Sends a JSON GET or POST with the member token in a setToken header, and screens each reply
 * before the caller sees it. Each constructor reads the token from TempData, stores the caller's
 * listeners and queues the request at once through ApiConnectUtil. sendRequest builds and queues
 * the request again, choosing POST when post data was given. Replies are parsed into
 * BaseMemberResponse and passed on, mapped to an error object, or sent to TokenRefreshUtil with
 * this instance.
 */
package com.renmetix.newsapp.api;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.TokenRefreshUtil;
import com.renmetix.newsapp.home.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MemberTokenHeaderRequest {
    private Context mContext;
    private String mUrl = "";
    private Response.Listener<JSONObject> mSuccessListener;
    private Response.ErrorListener mErrorListener;
    /**
     * Read each time getHeaders builds headers, so a value given to setToken reaches the next
     * request that is queued.
     */
    private String token = "";
    /**
     * Null for the GET constructor, and sendRequest uses that to pick GET over POST.
     */
    private JSONObject mPostData;

    public MemberTokenHeaderRequest(String url, Context context, Response.Listener<JSONObject> successListener, Response.ErrorListener
            errorListener) {
        mUrl = url;
        mContext = new WeakReference<>(context).get();
        mSuccessListener = successListener;
        mErrorListener = errorListener;
        token = TempData.getInstance().getMemberToken(mContext).getToken();
        DebugLog.d("MemberTokenHeaderRequest", "Url : " + url);
        setGetRequest();
    }

    public MemberTokenHeaderRequest(String url, Context context, JSONObject postData, Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener) {
        mUrl = url;
        mContext = new WeakReference<>(context).get();
        mSuccessListener = successListener;
        mPostData = postData;
        token = TempData.getInstance().getMemberToken(mContext).getToken();
        mErrorListener = errorListener;
        DebugLog.d("MemberTokenHeaderRequest", "Url : " + url);
        // postData must be non-null here, because toString is called before the request is built.
        DebugLog.d("MemberTokenHeaderRequest", "Post Data : " + postData.toString());

        setPostRequest();
    }

    /**
     * The checks run in order: a true result passes the raw reply, and errorCode -1 also passes it
     * unchanged. Example: result false with errorCode 401 goes to getErrorJsonObject. A null from
     * that call starts a token refresh with no answer to the caller yet.
     */
    private Response.Listener<JSONObject> successListener = response -> {
        DebugLog.d("MemberTokenHeaderRequest", "Member Response : " + response);
        BaseMemberResponse baseMemberResponse = new BaseMemberResponse().parse(response.toString());
        if (baseMemberResponse.isResult()) {
            mSuccessListener.onResponse(response);
        } else {
            if (baseMemberResponse.getErrorCode() != -1) {
                JSONObject jsonObject = ApiConnectUtil.getInstance(mContext).getErrorJsonObject(baseMemberResponse);
                if (jsonObject == null) {
                    TokenRefreshUtil.getInstance().refreshToken(MemberTokenHeaderRequest.this, mContext);
                } else {
                    mSuccessListener.onResponse(jsonObject);
                }
            } else {
                mSuccessListener.onResponse(response);
            }

        }
    };

    /**
     * A null error, or one without a network response, skips the status check. Only status 500
     * ends in logout, and then the caller's listener is not called.
     */
    private Response.ErrorListener errorListener = error -> {
        if (error != null) {
            NetworkResponse response = error.networkResponse;
            if (response != null && response.statusCode == 500) {
                IntentUtil.logout(HomeActivity.class);
                return;
            }
        }
        mErrorListener.onErrorResponse(error);
    };

    private void setGetRequest() {
        JsonObjectRequest request = new JsonObjectRequest(mUrl, null, successListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("setToken", token);
                return headers;
            }
        };
        ApiConnectUtil.getInstance(mContext).addToRequestQueue(request);
    }

    private void setPostRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, mPostData, successListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("setToken", token);
                return headers;
            }
        };
        ApiConnectUtil.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * Returns the caller's error listener, not the internal one that screens 500 responses.
     */
    public Response.ErrorListener getErrorListener() {
        return mErrorListener;
    }

    public void sendRequest() {
        if (mPostData == null) {
            setGetRequest();
        } else {
            setPostRequest();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }
}
