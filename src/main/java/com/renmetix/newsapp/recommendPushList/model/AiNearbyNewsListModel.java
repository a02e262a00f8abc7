/*
 * Parses a JSON string into a result flag plus a list of AiNearbyNewsModel items by handing it to
 * DataParser. It returns a new instance, or null when parsing throws.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;

import java.util.ArrayList;

public class AiNearbyNewsListModel {
    private boolean result;
    /**
     * A directly constructed instance starts with an empty list, so getNews_list on it returns an
     * empty list, not null.
     */
    private ArrayList<AiNearbyNewsModel> news_list = new ArrayList<AiNearbyNewsModel>();

    public AiNearbyNewsListModel parse(String json) {
        AiNearbyNewsListModel AiNearbyNewsListModel = null;
        try {
            AiNearbyNewsListModel = new DataParser<AiNearbyNewsListModel>()
                    .parsing(json, AiNearbyNewsListModel.class);
        } catch (Exception e) {
            // The exception is only logged, so the caller receives null and has to check for it
            // before reading the result.
            DebugLog.e("AiNearbyNewsListModel", "AiNearbyNewsListModel error : " + e);
        }
        return AiNearbyNewsListModel;
    }

    public boolean isResult() {
        return result;
    }

    public ArrayList<AiNearbyNewsModel> getNews_list() {
        return news_list;
    }


}
