/*
 * Parses a JSON string into a result flag plus a list of SubscribeTopicNews entries by handing it
 * to DataParser, returning a new instance on success.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;

import java.util.ArrayList;

public class SubscribeTopicNewsList {
    private boolean result;
    /**
     * Has no initializer, so on a directly constructed instance the list is null, not empty.
     */
    private ArrayList<SubscribeTopicNews> topic_info;

    /**
     * Parse errors are logged and null is returned.
     */
    public SubscribeTopicNewsList parse(String json) {
        SubscribeTopicNewsList subscribeTopicNewsList = null;
        try {
            subscribeTopicNewsList = new DataParser<SubscribeTopicNewsList>()
                    .parsing(json, SubscribeTopicNewsList.class);
        } catch (Exception e) {
            DebugLog.e("SubscribeTopicNewsList", e);
        }
        return subscribeTopicNewsList;
    }

    public boolean isResult() {
        return result;
    }

    public ArrayList<SubscribeTopicNews> getTopic_info() {
        return topic_info;
    }
}
