/*
 * Parses a response carrying correct and ifOverTimes flags and a leftChans count. The nested
 * GetObject, when present, is mapped through DataParser, and the top-level msg and result are then
 * copied onto whichever instance was produced.
 */
package com.renmetix.newsapp.event.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.BaseMemberResponse;

import org.json.JSONObject;

public class EventResponseModel extends BaseMemberResponse {
    /**
     * In the empty model, correct and ifOverTimes are false and leftChans is 0.
     */
    private boolean correct;
    private boolean ifOverTimes;
    private int leftChans;

    @Override
    public EventResponseModel parse(String response) {
        // Remains null when the response is not valid JSON or DataParser yields null. The
        // resulting exception is swallowed.
        EventResponseModel eventResponseModel = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("GetObject");
            // A missing GetObject yields an empty model that still carries msg/result.
            eventResponseModel = data == null ? new EventResponseModel()
                    : new DataParser<EventResponseModel>().parsing(data.toString(), EventResponseModel.class);
            eventResponseModel.setMsg(jsonObject.optString("msg"));
            eventResponseModel.setResult(jsonObject.optBoolean("result"));
        } catch (Exception ignore) {
        }
        return eventResponseModel;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public boolean isIfOverTimes() {
        return ifOverTimes;
    }

    public void setIfOverTimes(boolean ifOverTimes) {
        this.ifOverTimes = ifOverTimes;
    }

    public int getLeftChans() {
        return leftChans;
    }

    public void setLeftChans(int leftChans) {
        this.leftChans = leftChans;
    }
}
