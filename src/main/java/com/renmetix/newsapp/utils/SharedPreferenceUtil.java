/*
 * Keeps app settings, one-off flags and small JSON-encoded lists, maps and models in one
 * SharedPreferences file picked at construction: a named private file or the app's default
 * preferences. Each setter writes one key and calls commit, so the value is on disk before the
 * call returns, and each getter reads the same key back with a fixed default. Collections and
 * models pass through Gson as JSON strings; most list and map getters turn a missing entry into a
 * fresh empty collection, while a few return null instead. The type parameter T is used only by
 * saveModel and getModel.
 */
package com.renmetix.newsapp.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.reflect.TypeToken;
import com.renmetix.newsapp.newsDetail.Model.SystemTimeModel;
import com.renmetix.newsapp.recommendPushList.model.TopicNameModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SharedPreferenceUtil<T> {
    static public final String PREFS_NAME = "LaunchDataInfo";
    private SharedPreferences mSharedPreferences;
    /**
     * These strings are the keys stored on disk, so changing any value leaves data saved earlier
     * unreachable under the new key.
     */
    private static final String _IS_VIDEO_MUTE = "PREF_isVideoMute";
    private static final String _IS_NOTIFICATION_ENABLE = "PREF_PushChkEnabled";
    private static final String _IS_NOTIFICATION_SOUND_ENABLE = "PREF_PushSoundEnabled";
    private static final String _IS_WAKE_ENABLE = "PREF_PushDialogEnabled";
    private static final String _IS_AUTO_PLAY = "IsAutoPlay";
    private static final String _IS_WIFI_ENABLE = "PREF_WiFiChkEnabled";
    private static final String _IS_TEXT_LARE = "PREF_isTextLarge";
    private static final String _IS_AI_NOTIFICATION_ENABLE = "PREF_AiPushChkEnabled";
    private static final String PREF_TEACHING = "PREF_Teaching";
    private static final String PREF_AI_LAB_TEACHING = "PREF_Ai_Lab_Teaching";
    private static final String PREF_News_List_Time = "PREF_News_List_Time";
    private static final String PREF_System_Time = "PREF_System_Time";
    private static final String PREF_News_Id = "PREF_News_Id";
    private static final String PREF_Coin_Over = "PREF_Coin_Over";
    private static final String _isPiwilFCMTokenSent = "isPiwilFCMTokenSent";
    private static final String _isPiwilVersionSent = "isPiwilVersionSent";
    private static final String PREF_Is_Night_Mode = "PREF_Is_Night_Mode";
    private static final String PREF_User_Recommend_Group = "PREF_User_Recommend_Group";
    private static final String PREF_Has_New_Ai_Recommend = "PREF_Has_New_Ai_Recommend";

    /**
     * Holds the same text as the public _PREF_TOPIC_SUBSCRIBE_LIST, and the like and dislike keys
     * below match their public twins the same way, so callers using the public names reach the
     * entries these methods write.
     */
    private static final String PREF_TOPIC_SUBSCRIBE_LIST = "topic_subscribe_List";
    private static final String PREF_TOPIC_LIKE_NEWS = "topic_like_news";
    private static final String PREF_TOPIC_DISLIKE_NEWS = "topic_dislike_news";
    private static final String PREF_AI_LIKE_NEWS = "ai_like_news";
    private static final String PREF_AI_DISLIKE_NEWS = "ai_dislike_news";

    private static final String PREF_AI_NEARBY_LIKE_NEWS = "ai_nearby_like_news";
    private static final String PREF_AI_NEARBY_DISLIKE_NEWS = "ai_nearby_dislike_news";
    private static final String PREF_AI_LOCAL_MOST_READ_LIKE_NEWS = "ai_local_most_read_like_news";
    private static final String PREF_AI_LOCAL_MOST_READ_DISLIKE_NEWS = "ai_local_most_read_dislike_news";

    public static final String PREF_FontSize = "PREF_FontSize";
    /**
     * The stored key text is "PREF_Laouyt" exactly as written; putLayoutSize and getLayoutSize
     * both go through this constant.
     */
    public static final String PREF_Layout = "PREF_Laouyt";
    public static final String _Piwik = "Piwik";

    public static final String _SP_SETTING = "Setting";
    public static final String _SP_MEMBER = "member";
    public static final String _SP_MEMBER_ID = "member_id";
    public static final String _SP_KEYCLOAK = "keycloak";
    public static final String _SP_AI_NEWS = "ai_news";
    public static final String _SP_TOPIC_SUBSCRIBE = "topic_subscribe";
    public static final String _SP_PREF_AI_LIKE_STATUS = "ai_like_status";
    public static final String _SP_PREF_TOPIC_IS_READ_NEWS = "topic_isRead_news";
    public static final String _SP_HOT_TAG = "hot_tag";


    public static final String _PREF_KEYCLOAK_SUB_ID = "keycloakSubId";
    public static final String _PREF_TOPIC_SUBSCRIBE_LIST = "topic_subscribe_List";
    public static final String _PREF_HOT_TAG_LIST = "hot_tag_List";
    public static final String _PREF_TOPIC_LIKE_NEWS = "topic_like_news";
    public static final String _PREF_TOPIC_DISLIKE_NEWS = "topic_dislike_news";
    public static final String _PREF_AI_LIKE_NEWS = "ai_like_news";
    public static final String _PREF_AI_DISLIKE_NEWS = "ai_dislike_news";

    public static final String _PREF_AI_NEARBY_LIKE_NEWS = "ai_nearby_like_news";
    public static final String _PREF_AI_NEARBY_DISLIKE_NEWS = "ai_nearby_dislike_news";
    public static final String _PREF_AI_LOCAL_MOST_READ_LIKE_NEWS = "ai_local_most_read_like_news";
    public static final String _PREF_AI_LOCAL_MOST_READ_DISLIKE_NEWS = "ai_local_most_read_dislike_news";


    /**
     * Builds a new wrapper on every call; Android returns the same SharedPreferences object for a
     * given file name within a process, so wrappers made on one name see each other's writes.
     */
    public static SharedPreferenceUtil newInstance(Context context, String pref_settings) {
        return new SharedPreferenceUtil(context, pref_settings);
    }

    public static SharedPreferenceUtil newInstance(Context context) {
        return new SharedPreferenceUtil(context);
    }

    private SharedPreferenceUtil(Context context, String pref_settings) {
        // MODE_PRIVATE keeps the file to this app, and the same name always opens the same file.
        mSharedPreferences = context.getSharedPreferences(pref_settings, Context.MODE_PRIVATE);
    }

    private SharedPreferenceUtil(Context context) {
        // The app's default preferences file is separate from any file opened by name, so keys
        // written through one wrapper kind are not seen by the other.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @SuppressLint("ApplySharedPref")
    public void putString(String key, String value) {
        // commit writes synchronously and its boolean result is dropped; the lint warning that
        // prefers apply is suppressed on each such setter.
        mSharedPreferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        // A missing key and a stored empty string both read as "".
        return mSharedPreferences.getString(key, "");
    }

    @SuppressLint("ApplySharedPref")
    public void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).commit();
    }


    public Integer getInt(String key) {
        // A missing key reads as 0; getIntWithDef lets the caller choose that default instead.
        return mSharedPreferences.getInt(key, 0);
    }

    public Integer getIntWithDef(String key, int def) {
        return mSharedPreferences.getInt(key, def);
    }

    @SuppressLint("ApplySharedPref")
    public void putLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).commit();
    }


    public long getLong(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

    @SuppressLint("ApplySharedPref")
    public void clear() {
        // Removes every key in this file, including entries written through other wrappers on the
        // same file.
        mSharedPreferences.edit().clear().commit();
    }

    @SuppressLint("ApplySharedPref")
    public void putFontSize(int fontSize) {
        mSharedPreferences.edit().putInt(PREF_FontSize, fontSize).commit();
    }

    public int getFontSize() {
        // Font size reads as 1 and layout as 0 until one has been saved.
        return mSharedPreferences.getInt(PREF_FontSize, 1);
    }

    @SuppressLint("ApplySharedPref")
    public void putLayoutSize(int layout) {
        mSharedPreferences.edit().putInt(PREF_Layout, layout).commit();
    }

    public int getLayoutSize() {
        return mSharedPreferences.getInt(PREF_Layout, 0);
    }

    @SuppressLint("ApplySharedPref")
    public void saveKeywordRecordList(String key, ArrayList<String> keywordList) {
        // The whole list goes in as one JSON string under the caller's key, replacing whatever was
        // stored there.
        mSharedPreferences.edit().putString(key, new DataParser().parsingToJson(keywordList)).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void removeKeywordRecordList(String key) {
        // Writes an empty JSON list rather than removing the key, so the entry stays present.
        mSharedPreferences.edit().putString(key, new DataParser().parsingToJson(new ArrayList<String>())).commit();
    }

    public ArrayList<String> getKeywordRecordsList(String key) {
        DataParser dataParser = new DataParser();
        ArrayList<String> keywordList = new ArrayList<>();
        // A null default separates a never-saved key, which returns the fresh empty list, from a
        // saved one, which DataParser parses as a list of strings through the TypeToken.
        String str = mSharedPreferences.getString(key, null);

        if (str != null) {
            Type collectionType = new TypeToken<ArrayList<String>>() {
            }.getType();
            keywordList = dataParser.parsingList(str, collectionType);
        }

        return keywordList;
    }

    public boolean getVideoIsMute() {
        // Video reads as muted until setIsVideoIsMute(false) is stored.
        return mSharedPreferences.getBoolean(_IS_VIDEO_MUTE, true);
    }

    @SuppressLint("ApplySharedPref")
    public void setIsVideoIsMute(boolean bool) {
        mSharedPreferences.edit().putBoolean(_IS_VIDEO_MUTE, bool).commit();
    }

    public boolean isPiwikFCMTokenSent() {
        // Both sent flags here read false until set.
        return mSharedPreferences.getBoolean(_isPiwilFCMTokenSent, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setPiwikFCMTokenSent(boolean result) {
        mSharedPreferences.edit().putBoolean(_isPiwilFCMTokenSent, result).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void setPiwikVersionSent(boolean result) {
        mSharedPreferences.edit().putBoolean(_isPiwilVersionSent, result).commit();
    }

    public boolean isPiwikVersionSent() {
        return mSharedPreferences.getBoolean(_isPiwilVersionSent, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setNotificationEnable(boolean isNotificationEnable) {
        mSharedPreferences.edit().putBoolean(_IS_NOTIFICATION_ENABLE, isNotificationEnable).commit();
    }

    public boolean getIsNotificationEnable() {
        // The general and AI notification switches both read as on until false is stored.
        return mSharedPreferences.getBoolean(_IS_NOTIFICATION_ENABLE, true);
    }

    @SuppressLint("ApplySharedPref")
    public void setAiNotificationEnable(boolean isNotificationEnable) {
        mSharedPreferences.edit().putBoolean(_IS_AI_NOTIFICATION_ENABLE, isNotificationEnable).commit();
    }

    public boolean getIsAiNotificationEnable() {
        return mSharedPreferences.getBoolean(_IS_AI_NOTIFICATION_ENABLE, true);
    }


    @SuppressLint("ApplySharedPref")
    public void setTeachingShowed(boolean isShowed) {
        mSharedPreferences.edit().putBoolean(PREF_TEACHING, isShowed).commit();
    }

    public boolean getIsTeachingShowed() {
        // Both teaching flags read as not shown until set.
        return mSharedPreferences.getBoolean(PREF_TEACHING, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setAiLabTeachingShowed(boolean isShowed) {
        mSharedPreferences.edit().putBoolean(PREF_AI_LAB_TEACHING, isShowed).commit();
    }

    public boolean getIsAiLabTeachingShowed() {
        return mSharedPreferences.getBoolean(PREF_AI_LAB_TEACHING, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setNewsListTime(HashMap<String, String> newsListTime) {
        mSharedPreferences.edit().putString(PREF_News_List_Time, DataParser.getGson().toJson(newsListTime)).commit();
    }

    public HashMap<String, String> getNewsListTime() {
        // Gson returns null for the empty-string default, so this is null until setNewsListTime
        // has run; parsing into the raw HashMap class skips generic checks, and the values written
        // by setNewsListTime come back as strings.
        return DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_News_List_Time, ""), HashMap.class);
    }

    @SuppressLint("ApplySharedPref")
    public void setSystemTime(SystemTimeModel systemTimeModel) {
        mSharedPreferences.edit().putString(PREF_System_Time, DataParser.getGson().toJson(systemTimeModel)).commit();
    }

    public SystemTimeModel getSystemTime() {
        // Null until a SystemTimeModel has been saved, for the same empty-string reason.
        return DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_System_Time, ""), SystemTimeModel.class);
    }

    @SuppressLint("ApplySharedPref")
    public void setAlreadyNewsCoinGet(ArrayList<String> newsList) {
        mSharedPreferences.edit().putString(PREF_News_Id, DataParser.getGson().toJson(newsList)).commit();
    }

    public ArrayList getAlreadyNewsCoinGet() {
        // Also null when nothing is saved, unlike the list getters further down that fall back to
        // an empty list.
        return DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_News_Id, ""), ArrayList.class);
    }

    @SuppressLint("ApplySharedPref")
    public void setCoinIsOver(boolean isOver) {
        mSharedPreferences.edit().putBoolean(PREF_Coin_Over, isOver).commit();
    }

    public boolean getCoinIsOver() {
        // Coin-over, night mode, new AI recommend and ad-disable flags all read false until set.
        return mSharedPreferences.getBoolean(PREF_Coin_Over, false);
    }

    /**
     * Read-modify-write of the whole map, keyed by newsId as a decimal string. If no map has been
     * saved, getNewsListTime returns null and there is nothing to remove.
     */
    public void clearDestroyNews(int newsId) {
        HashMap<String, String> map = getNewsListTime();
        if (map == null) {
            return;
        }
        String key = String.valueOf(newsId);
        map.remove(key);
        // The whole map is written back even when the key was not in it.
        setNewsListTime(map);
    }

    @SuppressLint("ApplySharedPref")
    public void setUserSettingNightMode(boolean isNightMode) {
        mSharedPreferences.edit().putBoolean(PREF_Is_Night_Mode, isNightMode).commit();
    }

    public boolean getUserSettingNightMode() {
        return mSharedPreferences.getBoolean(PREF_Is_Night_Mode, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setAdDisable(boolean isDiable) {
        // A literal key kept outside the constants; setAdDisable and isAdDisable must use the same
        // text.
        mSharedPreferences.edit().putBoolean("ad_disable", isDiable).commit();
    }

    public boolean isAdDisable() {
        return mSharedPreferences.getBoolean("ad_disable", false);
    }

    @SuppressLint("ApplySharedPref")
    public void saveModel(String key, T model) {
        mSharedPreferences.edit().putString(key, DataParser.getGson().toJson(model)).commit();
    }

    public T getModel(String key, Class<T> dataType) {
        // Reads with a null default, and Gson returns null for null input, so a missing key gives
        // null; dataType has to match the class saved under that key.
        return DataParser.getGson().fromJson(mSharedPreferences.getString(key, null), dataType);
    }

    @SuppressLint("ApplySharedPref")
    public void setUserRecommendGroup(String group) {
        mSharedPreferences.edit().putString(PREF_User_Recommend_Group, group).commit();
    }

    public String getUserRecommendGroup() {
        // Empty string until a group has been saved.
        return mSharedPreferences.getString(PREF_User_Recommend_Group, "");
    }

    @SuppressLint("ApplySharedPref")
    public void setHasNewAiRecommend(boolean isHas) {
        mSharedPreferences.edit().putBoolean(PREF_Has_New_Ai_Recommend, isHas).commit();
    }

    public boolean isHasNewAiRecommend() {
        return mSharedPreferences.getBoolean(PREF_Has_New_Ai_Recommend, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setTopicSubscribe(ArrayList<TopicNameModel> topicList) {
        mSharedPreferences.edit().putString(PREF_TOPIC_SUBSCRIBE_LIST, DataParser.getGson().toJson(topicList)).commit();
    }

    public ArrayList<TopicNameModel> getTopicSubscribe() {
        Type collectionType = new TypeToken<ArrayList<TopicNameModel>>() {
        }.getType();
        // The TypeToken carries TopicNameModel as the element type, so Gson builds TopicNameModel
        // objects; a raw ArrayList.class would give generic maps instead.
        ArrayList<TopicNameModel> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_TOPIC_SUBSCRIBE_LIST, ""), collectionType);

        // Gson gives null for the empty-string default, so a never-saved list becomes an empty
        // one; the list returned is a new object, and changes persist only after
        // setTopicSubscribe.
        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveSubscribeNewsLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_TOPIC_LIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getSubscribeNewsLike() {
        // Parsed into the raw ArrayList class; elements come back as String because the matching
        // save method stores strings.
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_TOPIC_LIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveSubscribeNewsDisLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_TOPIC_DISLIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getSubscribeNewsDisLike() {
        // Same null-to-empty fallback as the like list, under the dislike key.
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_TOPIC_DISLIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveAiNewsLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_AI_LIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getAiNewsLike() {
        // AI like and dislike lists live under their own keys, apart from the topic lists above,
        // and each getter falls back to an empty list.
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_AI_LIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveAiNewsDisLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_AI_DISLIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getAiNewsDisLike() {
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_AI_DISLIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void setKeycloakSubId(String subId) {
        mSharedPreferences.edit().putString(_PREF_KEYCLOAK_SUB_ID, subId).commit();
    }

    public String getKeycloakSubId() {
        // Empty string until a sub id has been saved.
        return mSharedPreferences.getString(_PREF_KEYCLOAK_SUB_ID, "");
    }

    @SuppressLint("ApplySharedPref")
    public void setHotTagList(LinkedHashMap<String, String> tagList) {
        mSharedPreferences.edit().putString(_PREF_HOT_TAG_LIST, DataParser.getGson().toJson(tagList)).commit();
    }

    public LinkedHashMap<String, String> getHotTag() {
        Type collectionType = new TypeToken<LinkedHashMap<String, String>>() {
        }.getType();
        // The LinkedHashMap TypeToken keeps the JSON object's order, so tags come back in the
        // order setHotTagList wrote them.
        LinkedHashMap<String, String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(_PREF_HOT_TAG_LIST, ""), collectionType);

        if (null == list) {
            list = new LinkedHashMap<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveIsReadTopicList(String topicId, ArrayList<String> likeList) {
        // topicId is the key itself, with no prefix, so each topic has its own entry and shares
        // the file's key space with every other key here.
        mSharedPreferences.edit().putString(topicId, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getIsReadTopicList(String topicId) {
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(topicId, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    public void deleteIsReadTopicListValue(String topicId) {
        // Removes the entry outright; getIsReadTopicList then returns an empty list for that
        // topic.
        mSharedPreferences.edit().remove(topicId).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void saveNearbyNewsLike(ArrayList<String> likeList) {
        // The nearby and local-most-read like and dislike lists follow the same pattern: one JSON
        // key each, with getters that fall back to an empty list.
        mSharedPreferences.edit().putString(PREF_AI_NEARBY_LIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getNearbyNewsLike() {
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_AI_NEARBY_LIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveNearbyNewsDisLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_AI_NEARBY_DISLIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getNearbyNewsDisLike() {
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_AI_NEARBY_DISLIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveLocalMostReadNewsLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_AI_LOCAL_MOST_READ_LIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getLocalMostReadNewsLike() {
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_AI_LOCAL_MOST_READ_LIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }

    @SuppressLint("ApplySharedPref")
    public void saveLocalMostReadNewsDisLike(ArrayList<String> likeList) {
        mSharedPreferences.edit().putString(PREF_AI_LOCAL_MOST_READ_DISLIKE_NEWS, DataParser.getGson().toJson(likeList)).commit();
    }

    public ArrayList<String> getLocalMostReadNewsDisLike() {
        // Each call returns a new list parsed from storage; saveLocalMostReadNewsDisLike must be
        // called to keep any change.
        ArrayList<String> list = DataParser.getGson().fromJson(mSharedPreferences.getString(PREF_AI_LOCAL_MOST_READ_DISLIKE_NEWS, ""), ArrayList.class);

        if (null == list) {
            list = new ArrayList<>();
        }

        return list;
    }
}
