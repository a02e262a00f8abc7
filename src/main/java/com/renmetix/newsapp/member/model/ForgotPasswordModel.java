/*
 * Holds a forgot-password response, with one GetObject string; parse maps the whole JSON string
 * through DataParser into a new instance and returns null if parsing throws.
 */
package com.renmetix.newsapp.member.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.BaseMemberResponse;

/**
 * 忘記密碼回傳格式
 */
public class ForgotPasswordModel extends BaseMemberResponse {
    private String GetObject = "";

    @Override
    public ForgotPasswordModel parse(String json) {
        try {
            return new DataParser<ForgotPasswordModel>().parsing(json, ForgotPasswordModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getGetObject() {
        return GetObject;
    }

    public void setGetObject(String getObject) {
        GetObject = getObject;
    }
}
