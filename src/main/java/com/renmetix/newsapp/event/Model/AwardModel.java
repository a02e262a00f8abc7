/*
 * Parses an award response. The nested GetObject object is mapped onto a fresh AwardModel, then
 * the top-level result and msg are copied onto that instance.
 */
package com.renmetix.newsapp.event.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.BaseMemberResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class AwardModel extends BaseMemberResponse {

    private ArrayList<AwardListModel> list = new ArrayList<>();
    private String winnernote;

    @Override
    public AwardModel parse(String response) {
        // Stays null if any step throws, and the exception is swallowed. This includes a missing
        // GetObject, where data is null and data.toString() throws, so callers receive null on any
        // failure.
        AwardModel materInstance = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("GetObject");
            materInstance = new DataParser<AwardModel>().parsing(data.toString(), AwardModel.class);
            materInstance.setResult(jsonObject.optBoolean("result"));
            materInstance.setMsg(jsonObject.optString("msg"));
        } catch (Exception ignore) {
        }
        return materInstance;
    }

    public ArrayList<AwardListModel> getList() {
        return list;
    }

    public void setList(ArrayList<AwardListModel> list) {
        this.list = list;
    }

    public String getWinnernote() {
        return winnernote;
    }

    public void setWinnernote(String winnernote) {
        this.winnernote = winnernote;
    }
}
