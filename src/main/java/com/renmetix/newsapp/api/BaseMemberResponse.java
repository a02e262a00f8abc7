/*
 * Holds the result, msg and errorCode fields shared by member API replies. DataParser fills them
 * from JSON through the Gson serialized names, and toJsonObject can rebuild the same three fields
 * as a JSONObject. The defaults are false, an empty string and -1.
 */
package com.renmetix.newsapp.api;

import com.google.gson.annotations.SerializedName;
import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMemberResponse implements Serializable {
    @SerializedName("result")
    private boolean result = false;
    @SerializedName("msg")
    private String msg = "";
    @SerializedName("errorCode")
    private int errorCode = -1;

    /**
     * Parsing never reads or changes this instance. It returns a new object, or null when
     * DataParser throws, so callers must allow for null.
     */
    public BaseMemberResponse parse(String data) {
        BaseMemberResponse baseMemberResponse = null;
        try {
            baseMemberResponse = new DataParser<BaseMemberResponse>().parsing(data, BaseMemberResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseMemberResponse;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns null only if a put throws JSONException. The keys match the serialized names that
     * parse reads.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("errorCode", getErrorCode());
            jsonObject.put("msg", getMsg());
            jsonObject.put("result", isResult());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
