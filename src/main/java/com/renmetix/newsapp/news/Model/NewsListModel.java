/*
 * Result of parsing a news list response: headline entries, ordinary news entries, two LiveModel
 * slots and event info. parsing builds a separate instance from JSON through DataParser and
 * returns it, leaving the receiver's own fields as they were.
 */
package com.renmetix.newsapp.news.Model;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.event.Model.EventInfoModel;

import java.util.ArrayList;

public class NewsListModel {

    private static final String TAG = "NewsListModel";

    /**
     * Starts empty, like results below, so a fresh instance yields lists rather than null.
     */
    private ArrayList<HeadNewsModel> headNews = new ArrayList<>();// 頭條新聞
    private ArrayList<BaseNewsModel> results = new ArrayList<>();// 新聞
    /**
     * Both LiveModel slots start as new objects, so getVideoLive and getMainLive return non-null
     * on a fresh instance.
     */
    private LiveModel videoLive = new LiveModel();// 直播
    private LiveModel mainLive = new LiveModel();//直播
    /**
     * Starts as a new EventInfoModel for the same reason as the LiveModel slots.
     */
    private EventInfoModel eventInfo = new EventInfoModel();

    /**
     * 解析json資料
     *
     * @param jsonString string
     * @return parse result
     * @throws JsonIOException
     * @throws JsonSyntaxException
     */
    public NewsListModel parsing(String jsonString) throws JsonIOException, JsonSyntaxException {

        // Left null when parsing fails, so a null return means the JSON could not be turned into a
        // model.
        NewsListModel model = null;

        // The signature lists JsonIOException and JsonSyntaxException, but this catch takes every
        // Exception, prints it and falls through, so callers get null instead of an exception.
        try {
            model = new DataParser<NewsListModel>().parsing(jsonString, NewsListModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    public ArrayList<HeadNewsModel> getHeadNews() {
        return headNews;
    }

    public void setHeadNews(ArrayList<HeadNewsModel> headNews) {
        this.headNews = headNews;
    }

    public ArrayList<BaseNewsModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<BaseNewsModel> results) {
        this.results = results;
    }

    public LiveModel getVideoLive() {
        return videoLive;
    }

    public void setVideoLive(LiveModel videoLive) {
        this.videoLive = videoLive;
    }

    public LiveModel getMainLive() {
        return mainLive;
    }

    public void setMainLive(LiveModel mainLive) {
        this.mainLive = mainLive;
    }

    public EventInfoModel getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfoModel eventInfo) {
        this.eventInfo = eventInfo;
    }
}
