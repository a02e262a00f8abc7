/*
 * Logs Firebase Analytics events for categories, actions and labels through one shared instance
 * that keeps the analytics handle in static fields. The three-argument trackEvent sets isItem and
 * logs select_item. The four-argument trackEvent clears isItem, joins the category with the action
 * or title, and logs select_content with the url as item id. Both end in the five-argument form,
 * which reads isItem to choose the event, so the flag must be set just before that call. The class
 * also sets the user id, logs logins, builds tracking query strings and logs the messaging token.
 */
package com.renmetix.newsapp

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

class GATrack(context: Context) {

    companion object {

        private const val TAG = "GATrack"

        private const val KEY_LOGIN = "logEventWithName"

        /**
         * Set by each constructor run and shared by every instance; all event methods skip logging
         * while it is null.
         */
        private var sFirebaseAnalytics: FirebaseAnalytics? = null

        private var sGATrack: GATrack? = null
        /**
         * Holds the category of the last three-argument call, kept in the companion so any caller
         * can read it.
         */
        var itemCategory: String = ""
        /**
         * Builds a new instance when either static is null, passing the application context so no
         * activity is held.
         */
        @JvmStatic
        fun getInstance(context: Context): GATrack {
            if (sGATrack == null || sFirebaseAnalytics == null) {
                sGATrack = GATrack(context.applicationContext)
            }
            return sGATrack!!
        }
    }

    private var mContext: Context? = null
    /**
     * Chooses select_item or select_content in the five-argument form; direct calls to that form
     * reuse the value the last wrapper left.
     */
    private var isItem: Boolean = false

    init {
        initTracker(context)
    }

    private fun initTracker(context: Context) {
        Log.d(TAG, "initTracker")
        mContext = context.applicationContext

        sFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Marks the event as an item selection, so the raw category becomes the item list name and the
     * action and label are only logged.
     */
    fun trackEvent(
        @Category category: String,
        @Action action: String,
        @Label label: String
    ) {
        isItem = true
        itemCategory = category
        trackEvent(category, action, label, "", 0)
    }

    /**
     * Logs select_content under a combined category, e.g. ("影音", "點擊", "T", url) gives "影音_點擊_T",
     * and ("會員", "點擊", "T", "") gives "會員_點擊".
     */
    fun trackEvent(
        @Category category: String,
        @Action action: String,
        @Label title: String,
        url: String,
    ) {
        isItem = false
        // Every branch starts from "category_", so the result always carries the category prefix.
        var newCategory = StringBuilder()
        newCategory.append(category).append("_")
        // 會員、直播：沒有 url 時接 action，否則接標題
        if (category == Category.MEMBER || category == Category.LIVE) {
            if (url.isEmpty())
                newCategory.append(action)
            else
                newCategory.append(title)
        } else if (category == Category.VIDEO) {
            // 影音_action_標題
            newCategory.append(action).append("_").append(title)
        } else if (category.length >= 2 && category.substring(0, 2) == Category.PROJECT) {
            // 專題：延伸閱讀、你可能喜歡、熱門新聞接 action_標題，其餘只接標題
            if (action == Action.NEWS_DETAIL_EXTEND ||
                action == Action.NEWS_DETAIL_BIGDATA ||
                action == Action.NEWS_DETAIL_RANK_NEWS
            )
                // For a category that starts with "專題" and a related, recommended or ranked
                // action, the result is "category_action_title".
                newCategory.append(action).append("_").append(title)
            else newCategory.append(title)
        } else {
            // Any other category, such as "首頁", gives "category_action".
            newCategory.append(action)
        }

        trackEvent(newCategory.toString(), action, title, url, 0)
    }


    /**
     * Writes each part to the debug log, then sends one event chosen by isItem.
     */
    fun trackEvent(
        @Category category: String,
        @Action action: String,
        @Label label: String,
        url: String,
        value: Long?,
    ) {
        Log.d(TAG, "category:$category")
        Log.d(TAG, "action:$action")
        Log.d(TAG, "label:$label")
        Log.d(TAG, "category_tab:$category")

        if (isItem) {
            sendFirebaseEventSelectItem(category)
        } else {
            sendFirebaseEventSelectContent(category, url)
        }

    }


    /**
     * The legacy AI lab form: source is the tracked address with its tracking query (or, when
     * blank, url), sent as the four-argument form sends its url.
     */
    fun trackEvent(category: String, action: String, label: String, url: String, source: String) {
        // A blank source falls back to url, which then becomes the item id.
        trackEvent(category, action, label, source.ifBlank { url })
    }

    /** The tracking query the AI lab appends to a pushed news link: its source and push fields. */
    fun getUtmString(source: String, recommend: String?, cluster: String?, adcode: String?, whereFrom: String): String =
        "&src=$source&recommend=$recommend&cluster=$cluster&adcode=$adcode&from=$whereFrom"

    /** The tracking query of a thumb: its source and whether it is a like. */
    fun getUtmString(source: String, like: Boolean): String = "&src=$source&like=$like"

    /** The tracking query of a subscribed topic's news: its source and the topic id. */
    fun getUtmString(source: String, topicId: String): String = "&src=$source&topic_id=$topicId"

    fun setUserId(subId: String) {
        Log.e(TAG, "setUserId =${subId}")
        sFirebaseAnalytics?.setUserId(subId)
    }


    /**
     * The id is stored under the key "logEventWithName" and also set as the user id before the
     * login event.
     */
    fun sendFirebaseEventLogin(subId: String) {
        val bundle = Bundle()
        bundle.putString(KEY_LOGIN, subId)
        Log.e(TAG, "LOGIN =${subId}")
        sFirebaseAnalytics?.setUserId(subId)
        sFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }


    /**
     * The category string is sent as the item list name.
     */
    private fun sendFirebaseEventSelectItem(category_tab: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, category_tab)
        Log.e(TAG, "SELECT_ITEM =${category_tab}")
        sFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }


    /**
     * The category string is sent as the content type.
     */
    private fun sendFirebaseEventSelectContent(category_tab: String, url: String) {
        val bundle = Bundle()

        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category_tab)

        // An empty url adds no item id, so three-argument style calls send only the content type.
        if (url.length > 0) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)
        }
        Log.e(TAG, "SELECT_CONTENT =${category_tab}")
        sFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /** The visitor id the recommend service keys its push topic on: this device's id (no Piwik tracker in this version). */
    fun getPiwikVisitorId(): String = com.renmetix.newsapp.Utils.DeviceId.getDeviceID()

    /**
     * Starts an asynchronous token request whose success listener only logs the token; nothing is
     * returned or stored.
     */
    fun getFcmToken() {
        val fcmToken = FirebaseMessaging.getInstance().token
        fcmToken.addOnSuccessListener { token ->
            if (token != null) {
                Log.d(TAG, "fcmToken : $token")
            }
        }
    }


    /**
     * Each of the three annotations kept in class files keeps its string values in a companion
     * object, where the four-argument trackEvent compares them.
     */
    @Retention(AnnotationRetention.BINARY)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE
    )
    annotation class Category {
        companion object {
            var HOMEPAGE = "首頁"
            var LIVE = "直播"
            /**
             * The four-argument form compares this with only the first two characters of the
             * category, so "專題_x" also takes the project branch.
             */
            var PROJECT = "專題"
            var VIDEO = "影音"
            var PHOTO = "圖輯"
            /**
             * Holds the same text as BOTTOM_BAR_MEMBER, so both take the member branch of the
             * four-argument form.
             */
            var MEMBER = "會員"
            var NEWS_DETAIL = "新聞內頁"
            var PUSH_LIST = "推播列表"
            var BOTTOM_BAR_MEMBER = "會員"
            var BOTTOM_BAR_NEWS = "新聞"

        }
    }

    @Retention(AnnotationRetention.BINARY)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE
    )
    /**
     * The three detail actions at the end are the ones that add the action to project categories.
     */
    annotation class Action {
        companion object {
            var CLICK = "點擊"
            var NEW_SETTING = "設定"
            var BROKE = "我要爆料"
            var AI_NOTIFICATION = "AI推薦"
            var ACIIVE = "活動"
            var HOMEPAGE_LIVE = "直播"
            var HOMEPAGE_PROJECT = "專題"
            var HOMEPAGE_PHOTO = "圖輯"
            var TOP_CAROUSEL = "置頂輪播"
            var INSIDE_PAGE = "內頁"
            var AD = "廣告"
            var NEWS_DETAIL_SHARE = "分享"
            var NEWS_DETAIL_EXTEND = "延伸閱讀"
            var NEWS_DETAIL_BIGDATA = "你可能喜歡"
            var NEWS_DETAIL_RANK_NEWS = "熱門新聞"
        }
    }

    @Retention(AnnotationRetention.BINARY)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE
    )
    /**
     * Labels for bottom bar tabs, each ending in "_bottombar".
     */
    annotation class Label {
        companion object {
            var BOTTOM_BAR_MEMBER = "右下會員_bottombar"
            var BOTTOM_BAR_NEWS = "新聞_bottombar"
            var BOTTOM_BAR_PROJECT = "專題_bottombar"
            var BOTTOM_BAR_LIVE = "直播_bottombar"
            var BOTTOM_BAR_VIDEO = "影音_bottombar"
        }
    }


}
