/*
 * Gives the app one place to send Firebase Analytics events and hold the event names, parameter
 * keys and label strings used with them. init must run first: until it does, firebaseAnalytics
 * stays null and both setUserId and logEvent do nothing. The nested enums each pair a constant
 * with a display label in their value field. The string properties at the end hold event names and
 * parameter keys, some taken from Firebase's own constants.
 */
package com.renmetix.newsapp

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

object GAManager {
    private const val TAG = "GAManager"

    /**
     * Besides holding the application context, a non-null value marks init as done, so later init
     * calls are ignored.
     */
    private var appContext: Context? = null

    /**
     * Stays null until init runs; every call through it uses a safe call, so events sent before
     * init are dropped without error.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Like the enums below, each constant carries its label in value; nothing in this object reads
     * these enums.
     */
    enum class BottomBarNavigate(val value: String) {
        NEWS("新聞"),
        VIDEO("影音"),
        TOPIC("專題"),
        PROGRAMME("節目"),
        MEMBER("會員")
    }

    enum class PromotionClick(val value: String) {
        BANNER("banner"),
        WATERMARK("watermark"),
        ACTIVITY_PLAN("activity_plan")
    }

    enum class MainPageEvent(val value: String) {
        LIVE("LIVE"),

        MENU("menu"),
        HASTENEWS("快報"),
        BIGBANNER("大輪播"),
        TOOLSLIST("工具列"),
        NEWS("新聞"),
        TOPICPROMOTION("專題推薦"),
        HOTKEYTAG("熱門關鍵字"),
        VIDEO("影音"),
        PHOTO("圖輯"),
        TOPBANNER("置頂輪播"),
        TOPIC("專題"),
        TOPICNEWS("專題新聞"),
        LIVE_CH("直播")
    }

    enum class DetailPageEvent(val value: String) {
        SCROLL("左右滑動"),
        KEYTAG("關鍵字"),
        EXTENDREADING("延伸閱讀"),
        TOPICPROMOTION("專題推薦"),
        FAMOUSNEWS("熱門新聞"),
        PHOTO("圖輯"),
        NEWSLISTENING("聽新聞"),
        FONTSIZE("字體大小"),
        SHARE("分享"),
        NEWSDETAIL("新聞內頁"),
        TOPIC("專題"),
        TOPICNEWS("專題新聞")
    }

    enum class TopicPageEvent(val value: String) {
        TOPICNEWS("專題新聞"),
        TOPIC("專題")
    }

    enum class VideoPageEvent(val value: String) {
        VIDEONEWS("影音")
    }

    enum class PhotoSeriesPageEvent(val value: String) {
        PHOTOSERIES("圖輯")
    }

    enum class ProgrammePageEvent(val value: String) {
        PROGRAMME("節目"),
        LIVE("直播")
    }

    enum class ProgrammeDetailPageEvent(val value: String) {
        PROGRAMMEDETAIL("節目內頁"),
        REVIEW("影音回顧")
    }

    enum class MemberPageEvent(val value: String) {
        MEMBERCENTER("會員中心"),
        NEWEVENT("最新活動"),
        POINTSTORE("點數商店"),
        BROKE("我要爆料")
    }

    enum class LeavePopup(val value: String){
        NEWSTITLE("新聞標題"),
        MORE("看更多"),
        LEAVE("確定離開"),
        OTHER("other")
    }

    enum class ShareMethod(val value: String) {
        FACEBOOK("Facebook"),
        LINE("Line"),
        ELSE("其他")
    }

    enum class ScreenView(val value: String){
        MAINPAGE("分類頁"),
        NEWSOVERVIEW("新聞總覽"),
        MEMBERPAGE("會員頁"),
        TOPICPAGE("專題頁"),
        DETAILPAGE("內頁"),
        ADVERTISE("廣告"),
        FULLADVERTISE("蓋板廣告"),
        SETTINGPAGE("設定頁"),
        BROKEPAGE("爆料頁"),
        TUTORIALS("教學頁"),
        SEARCHPAGE("搜尋頁"),
        POPUPDIALOG("彈出視窗"),
        DECLAIREPAGE("說明頁"),
        LEAVINGPAGE("離開頁")
    }

    /**
     * Only the first call has any effect. The application context is stored rather than the given
     * one, so an Activity passed in is not kept alive by this singleton.
     */
    fun init(context: Context) {
        if (appContext == null) {
            appContext = context.applicationContext

            Log.e(TAG, "context= $context")
            Log.e(TAG, "applicationContext= ${context.applicationContext}")
            firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
        }
    }

    /**
     * Does nothing if init has not run yet.
     */
    fun setUserId(subId: String) {
        firebaseAnalytics?.setUserId(subId)
    }

    /**
     * A null map logs the event with no parameters. Otherwise each entry becomes one String entry
     * in the Bundle, so mapOf(ACTION to "分享") sends one parameter; a null value is put as a null
     * string. Keys are not checked here.
     */
    fun logEvent(eventName: String, hash: Map<String, String?>?) {
        firebaseAnalytics?.let {
            if (hash != null) {
                val bundle = Bundle()
                for (i in hash) {
                    bundle.putString(i.key, i.value)
                }
                // The Bundle is built only when the instance is non-null, so no work is done
                // before init.
                firebaseAnalytics?.logEvent(eventName, bundle)
            } else {
                firebaseAnalytics?.logEvent(eventName, null)
            }
        }
    }

    /**
     * These are mutable vars, so any caller can change an event name or key for all later logging.
     */
    var BOTTOM_BAR_NAVIGATE: String = "置底導航列"

    var BIGNEWS: String = "大事件"

    var PROMOTION_CLICK: String = "推廣點擊"

    var MAIN_PAGE_EVENT: String = "首頁動作"

    var DETAIL_PAGE_EVENT: String = "內頁動作"

    var HOTTAG: String = "文末關鍵字"

    var MEMBERS_PAGE: String = "會員頁"

    var PHOTO_SERIES_PAGE: String = "圖輯頁"

    var TOPIC_PAGE: String = "專題頁"

    var EXTENDREADING: String = "延伸閱讀"

    var PROGRAMME_PAGE: String = "節目頁"

    var LEAVE_POPUP: String = "leave_popup"

    var ACTION: String = "動作"

    /**
     * Reusing Firebase's predefined names here keeps these keys, and SCREEN_VIEW's event name,
     * matching what Firebase expects.
     */
    var CONTENT_TYPE: String = FirebaseAnalytics.Param.CONTENT_TYPE

    var CONTENT_ID: String = "content_id"

    var SCREEN_VIEW: String = FirebaseAnalytics.Event.SCREEN_VIEW

    var SCREEN_CLASS: String = FirebaseAnalytics.Param.SCREEN_CLASS

    var SCREEN_NAME: String = FirebaseAnalytics.Param.SCREEN_NAME

    var SETN_NOTIFICATION_OPEN: String = "setn_notification_open"

    var MESSAGE_TITLE: String = "message_title"

    var MESSAGE_URL: String = "message_url"

    /**
     * Widget install and uninstall event names, kept apart from the Chinese-labelled events above.
     */
    var INSTALL_WIDGET: String = "android_widget_installed"

    var UNINSTALL_WIDGET: String = "android_widget_uninstalled"
}
