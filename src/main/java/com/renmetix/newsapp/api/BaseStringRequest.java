/*
 * Volley string request that logs its URL and decodes every response body as UTF-8, whatever
 * charset the headers name. It still builds the cache entry from those headers.
 */
package com.renmetix.newsapp.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.renmetix.newsapp.Utils.DebugLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BaseStringRequest extends StringRequest {
    /**
     * When null, getParams returns null and Volley sends no form body.
     */
    private HashMap<String, String> postData;

    public BaseStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        DebugLog.d("BaseStringRequest", "Api Url : " + url);

    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (postData != null) return postData;
        return null;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;

        parsed = new String(response.data, StandardCharsets.UTF_8);
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
