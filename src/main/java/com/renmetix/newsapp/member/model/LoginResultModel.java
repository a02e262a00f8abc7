package com.renmetix.newsapp.member.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.BaseMemberResponse;

import org.json.JSONObject;

/**
 * A member's sign-in tokens (written with only the members the OLD code uses): the token the member
 * calls send, the refresh token that renews it, and when it expires.
 */
public class LoginResultModel extends BaseMemberResponse {
    private String Token = "";
    private String RefreshToken = "";
    private String ExpiredOn = "";

    @Override
    public LoginResultModel parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject tokens = jsonObject.optJSONObject("GetObject");
            LoginResultModel model = new DataParser<LoginResultModel>().parsing((tokens != null ? tokens : jsonObject).toString(), LoginResultModel.class);
            if (model != null) {
                model.setResult(jsonObject.optBoolean("result"));
                model.setMsg(jsonObject.optString("msg"));
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public String getToken() {
        return Token;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public String getExpiredOn() {
        return ExpiredOn;
    }
}
