/*
 * Keeps process-wide data in a lazily created singleton. The config, coin event, watermark and
 * most-read models, the home activity, welcome ad and ad list live only in fields. The member
 * token, id, profile and Keycloak token are read from and written to the private "member"
 * preferences on every call. Stored JSON goes through fromJson, which turns a missing, empty,
 * "null" or unparsable value into null; clear() drops only the in-memory part.
 */
package com.renmetix.newsapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel;
import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel;
import com.renmetix.newsapp.event.Model.EventModel;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.homePage.Model.MostReadNewsModel;
import com.renmetix.newsapp.member.model.LoginResultModel;
import com.renmetix.newsapp.member.model.MemberInfoModel;
import com.renmetix.newsapp.news.Model.FormatNewsModel;

import java.util.ArrayList;

/**
 * The OLD screens' process-wide data (written with only the members they use). The member's tokens,
 * id and profile are read from the preferences the NEW login writes (utils.TempData clears them), so
 * both generations see one sign-in; the rest lives in memory.
 */
public class TempData {
    /**
     * Changing this file name or a key below makes previously stored sign-in data invisible to
     * these getters.
     */
    private static final String SP_MEMBER = "member";
    private static final String KEY_MEMBER_TOKEN = "memberToken";
    private static final String KEY_MEMBER_INFO = "member_info";
    private static final String KEY_MEMBER_ID = "member_id";
    private static final String KEY_KEYCLOAK = "keycloak";

    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static TempData sTempData;
    private static final Gson sGson = new Gson();

    public Activity sHomePageActivity;
    public ADModel WelcomeAdmode;
    public ArrayList<FormatNewsModel> mADModels = new ArrayList<>();
    public LoginBackPage loginBackPage = new LoginBackPage();

    /** The page to open after sign-in (the OLD form: member.LoginBackPage with the page's extras). */
    public static class LoginBackPage {
        /**
         * Defaults to HomeActivity, with a null bundle, until a caller sets another page.
         */
        private Class<?> backClass = com.renmetix.newsapp.home.HomeActivity.class;
        private Bundle bundle;

        public Class<?> getBackClass() { return backClass; }
        public void setBackClass(Class<?> backClass) { this.backClass = backClass; }
        public Bundle getBundle() { return bundle; }
        public void setBundle(Bundle bundle) { this.bundle = bundle; }
    }

    private BasicConfigModel mBasicConfigModel;
    private EventModel mCoinEventModel;
    private WaterMarkModel mWaterMarkModel;
    private MostReadNewsModel mMostReadNewsModel;

    public static TempData getInstance() {
        if (sTempData == null) {
            sTempData = new TempData();
        }
        return sTempData;
    }

    /**
     * Resets only the in-memory fields; loginBackPage and the member preferences are left as they
     * are. mADModels gets a new list rather than being emptied, so a list a caller already holds
     * keeps its items.
     */
    public void clear() {
        sHomePageActivity = null;
        WelcomeAdmode = null;
        mADModels = new ArrayList<>();
        mBasicConfigModel = null;
        mCoinEventModel = null;
        mWaterMarkModel = null;
        mMostReadNewsModel = null;
    }

    /**
     * The member_id removal here uses apply(), which updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    public void clearMemberInfo(Context context) {
        com.renmetix.newsapp.utils.TempData.INSTANCE.clearMemberInfo(context);
        memberPrefs(context).edit().remove(KEY_MEMBER_ID).apply();
    }

    /**
     * Returns the last value set, or null before any set or after clear(); nothing is read from
     * storage.
     */
    public BasicConfigModel getBasicConfigModel(Context context) {
        return mBasicConfigModel;
    }

    public void setBasicConfigModel(Context context, BasicConfigModel model) {
        mBasicConfigModel = model;
    }

    public EventModel getCoinEventModel(Context context) {
        return mCoinEventModel;
    }

    public void setCoinEventModel(Context context, EventModel model) {
        mCoinEventModel = model;
    }

    public WaterMarkModel getWaterMarkerModel(Context context) {
        return mWaterMarkModel;
    }

    public void setsWaterMarkModel(Context context, WaterMarkModel model) {
        mWaterMarkModel = model;
    }

    public MostReadNewsModel getsMostReadNewsModel(Context context) {
        return mMostReadNewsModel;
    }

    public void setsMostReadNewsModel(Context context, MostReadNewsModel model) {
        mMostReadNewsModel = model;
    }

    public KeycloakTokenModel getKeycloakToken(Context context) {
        // Null when the key is absent, empty, the text "null", or not parseable as a
        // KeycloakTokenModel.
        return fromJson(memberPrefs(context).getString(KEY_KEYCLOAK, null), KeycloakTokenModel.class);
    }

    /** The member token the NEW login stores (Token, RefreshToken, ExpiredOn); null when signed out. */
    public LoginResultModel getMemberToken(Context context) {
        LoginResultModel token = fromJson(memberPrefs(context).getString(KEY_MEMBER_TOKEN, null), LoginResultModel.class);
        // A stored token whose Token is empty counts as signed out: {"Token":""} parses to a model
        // but this returns null.
        return token == null || TextUtils.isEmpty(token.getToken()) ? null : token;
    }

    public void setMemberToken(Context context, LoginResultModel token) {
        // Gson writes a null token as the text "null", which the getter's fromJson reads back as
        // null.
        memberPrefs(context).edit().putString(KEY_MEMBER_TOKEN, sGson.toJson(token)).apply();
    }

    public String getMemberId(Context context) {
        // Returns "" rather than null when no id is stored.
        return memberPrefs(context).getString(KEY_MEMBER_ID, "");
    }

    public void setMemberId(Context context, String memberId) {
        memberPrefs(context).edit().putString(KEY_MEMBER_ID, memberId).apply();
    }

    /** The stored profile ({"GetObject": {...}}, as the NEW login keeps it); null when there is none. */
    public MemberInfoModel getsMemberInfoModel(Context context) {
        String json = memberPrefs(context).getString(KEY_MEMBER_INFO, null);
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        // Parsed by MemberInfoModel's own parse method, not by fromJson, so a failure there is not
        // caught here.
        return new MemberInfoModel().parse(json);
    }

    private static SharedPreferences memberPrefs(Context context) {
        return context.getSharedPreferences(SP_MEMBER, Context.MODE_PRIVATE);
    }

    private static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        try {
            // Any RuntimeException from Gson, such as malformed JSON or a type mismatch, yields
            // null, so corrupt stored data reads like no data.
            return sGson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
