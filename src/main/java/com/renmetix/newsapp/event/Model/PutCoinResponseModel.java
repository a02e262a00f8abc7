package com.renmetix.newsapp.event.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.BaseMemberResponse;

import org.json.JSONObject;

/**
 * Parses the reply to a coin request, which CoinView.onCoinGet receives. When GetObject is
 * present, DataParser maps its fields. When it is absent, an empty model records the top-level
 * errorCode instead. Both paths then copy msg and result.
 */
public class PutCoinResponseModel extends BaseMemberResponse {

    /**
     * These defaults hold on the empty-model path: dailyGet 0, ifOver false and message empty.
     */
    private int dailyGet = 0;
    private boolean ifOver = false;
    /**
     * Separate from the inherited msg, which parse fills from the top-level key.
     */
    private String message = "";
    private DfpData dfp;

    @Override
    public PutCoinResponseModel parse(String response) {
        // Null is returned if the response is not valid JSON, since the exception is swallowed.
        PutCoinResponseModel putCoinResponseModel = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("GetObject");
            if (data != null) {
                putCoinResponseModel = new DataParser<PutCoinResponseModel>().parsing(data.toString(), PutCoinResponseModel.class);
            } else {
                putCoinResponseModel = new PutCoinResponseModel();
                // optInt yields 0 when errorCode is absent, so 0 here also covers a reply that
                // sent no code. errorCode is set only on this path.
                putCoinResponseModel.setErrorCode(jsonObject.optInt("errorCode"));
            }
            putCoinResponseModel.setMsg(jsonObject.optString("msg"));
            putCoinResponseModel.setResult(jsonObject.optBoolean("result"));
        } catch (Exception ignore) {
        }
        return putCoinResponseModel;
    }

    public int getDailyGet() {
        return dailyGet;
    }

    public void setDailyGet(int dailyGet) {
        this.dailyGet = dailyGet;
    }

    public boolean isIfOver() {
        return ifOver;
    }

    public void setIfOver(boolean ifOver) {
        this.ifOver = ifOver;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DfpData getDfp() {
        return dfp;
    }

    public void setDfp(DfpData dfp) {
        this.dfp = dfp;
    }
}
