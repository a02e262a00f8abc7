/*
 * Reads a member's coin balance from a response whose data sits in a nested GetObject. parse maps
 * only that nested object to a new instance and then copies msg and result from the top level. Any
 * exception during parsing yields null.
 */
package com.renmetix.newsapp.member.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.BaseMemberResponse;

import org.json.JSONObject;

/**
 * 取得會員餘額使用
 */
public class MemberCoinsModel extends BaseMemberResponse {
    private int memberid = 0;
    private String source = "";
    private String coins = "";

    @Override
    public MemberCoinsModel parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // When GetObject is missing, optJSONObject returns null and toString throws, which the
            // catch below turns into a null result.
            MemberCoinsModel memberCoinsModel = new DataParser<MemberCoinsModel>().parsing(jsonObject.optJSONObject("GetObject").toString(), MemberCoinsModel.class);
            // msg and result live at the top level beside GetObject, so the nested mapping never
            // sees them and they are copied by hand.
            memberCoinsModel.setMsg(jsonObject.optString("msg"));
            memberCoinsModel.setResult(jsonObject.optBoolean("result"));
            return memberCoinsModel;
        } catch (Exception e) {
            return null;
        }
    }

    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }
}
