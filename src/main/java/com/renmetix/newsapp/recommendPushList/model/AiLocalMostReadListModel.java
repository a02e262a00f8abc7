/*
 * Parses a JSON string into a result flag plus a list of AiLocalMostReadNewsModel items by handing
 * it to DataParser. It returns a new instance, or null when parsing throws.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;

import java.util.ArrayList;

public class AiLocalMostReadListModel {
    private boolean result;
    /**
     * A directly constructed instance starts with an empty list rather than null.
     */
    private ArrayList<AiLocalMostReadNewsModel> news_list = new ArrayList<AiLocalMostReadNewsModel>();

    public AiLocalMostReadListModel parse(String json) {
        AiLocalMostReadListModel aiLocalMostReadListModel = null;
        try {
            aiLocalMostReadListModel = new DataParser<AiLocalMostReadListModel>()
                    .parsing(json, AiLocalMostReadListModel.class);
        } catch (Exception e) {
            // Logs the exception's text and falls through, so the caller gets null; the receiver
            // is never used or changed.
            DebugLog.e("AiNearbyNewsListModel", "AiNearbyNewsListModel error : " + e);
        }
        return aiLocalMostReadListModel;
    }

    public boolean isResult() {
        return result;
    }

    public ArrayList<AiLocalMostReadNewsModel> getNews_list() {
        return news_list;
    }

}
