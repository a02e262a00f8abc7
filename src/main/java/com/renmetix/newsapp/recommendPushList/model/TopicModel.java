/*
 * Parses a JSON string into a result flag, a timestamp and a list of TopicNameModel entries
 * through DataParser. It returns a new instance, or null after printing the stack trace when
 * parsing throws.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicModel implements Serializable {

    /**
     * Defaults give a new instance result false, an empty timestamp string and an empty topic
     * list.
     */
    private boolean result = false;
    private String timestamp = "";
    private ArrayList<TopicNameModel> topic = new ArrayList<TopicNameModel>();

    public TopicModel parse(String json) {
        TopicModel topicModel = null;
        try {
            topicModel = new DataParser<TopicModel>().parsing(json, TopicModel.class);
        } catch (Exception e) {
            // The failure is only printed, so parse returns null and the caller must check for it.
            e.printStackTrace();
        }
        return topicModel;
    }

    public boolean isResult() {
        return result;
    }

    public ArrayList<TopicNameModel> getTopic() {
        return topic;
    }
}
