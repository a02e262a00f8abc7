/*
 * Holds process-wide in-memory state and clears the stored data of the signed-in member.
 * clearMemberInfo binds SharedPreferenceUtil delegates to the member and avatar keys and sets each
 * one to null. It then broadcasts a login state change so that other components can react. The
 * other fields are plain properties on the singleton object and are not persisted.
 */
package com.renmetix.newsapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.LoginBackPage
import com.renmetix.newsapp.member.LogoutBackPage

object TempData {
    private var sTempData: TempData? = null

    @SuppressLint("StaticFieldLeak")
    fun clearMemberInfo(context: Context?) {
        // The presenters pass a weakly held context; without one there is nothing to clear.
        if (context == null) return
        var mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(
            context,
            "member",
            "member_info",
            GetUserInfoUrlResponse(),
            GetUserInfoUrlResponse::class.java
        )
        var memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            context,
            "member",
            "memberToken",
            GetSocialLoginResponse(),
            GetSocialLoginResponse::class.java
        )
        var keycloakToken: KeycloakTokenModel? by SharedPreferenceUtil(
            context,
            "member",
            "keycloak",
            KeycloakTokenModel(),
            KeycloakTokenModel::class.java
        )
        // Building this delegate reads member_info first, so its default comes from the stored
        // profile before that profile is cleared. The default only affects reads, and this method
        // only writes.
        var mAvatar by SharedPreferenceUtil<String?>(
            context,
            "Setting",
            "avatar",
            (mMemberInfoModel as GetUserInfoUrlResponse?)?.GetObject?.fbPicture
        )

        // Each assignment goes through putSharePreferences with null, which overwrites the stored
        // value rather than removing the key.
        memberToken = null
        mMemberInfoModel = null
        keycloakToken = null
        mAvatar = null

        context.sendBroadcast(Intent("Login_State_Change"))
    }

    /**
     * TempData is already a singleton object, so this always returns that same object.
     */
    @get:JvmName("instance")
    val instance: TempData? get() = getInstance()

    fun getInstance(): TempData? {
        if (sTempData == null) {
            sTempData = TempData
        }
        return sTempData
    }

    var aesKey: String? = null
    var homePageActivityAlive: Boolean = false
    var mostReadNewsData: ArrayList<BaseNewsModel>? = null
    var mWaterMarkModel: WaterMarkModel? = null
    var mBasicSettingModel: GetBasicSettingResponse? = null

    /**
     * After login, the app returns to HomeActivity unless backClass is changed.
     */
    val loginBackPage = LoginBackPage().apply { backClass = HomeActivity::class.java }
    val logoutBackPage = LogoutBackPage()


}
