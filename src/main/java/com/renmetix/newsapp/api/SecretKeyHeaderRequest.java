/*
 * Posts JSON with a secretKey header taken from ApiUrl.getPlatformToken and returns the body as a
 * JSONObject. It carries no member token and does not check the result field.
 */
package com.renmetix.newsapp.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renmetix.newsapp.Utils.DebugLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretKeyHeaderRequest extends JsonObjectRequest {
    public SecretKeyHeaderRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        DebugLog.d("SecretKeyHeaderRequest", "Api Url : " + url);
        // A null body is allowed and is simply not logged.
        if (jsonRequest != null) {
            DebugLog.d("SecretKeyHeaderRequest", "postData  : " + jsonRequest.toString());
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so the platform token is read again every time.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("secretKey", ApiUrl.getPlatformToken());
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, StandardCharsets.UTF_8);
            JSONObject postData = new JSONObject(jsonString);
            return Response.success(postData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
