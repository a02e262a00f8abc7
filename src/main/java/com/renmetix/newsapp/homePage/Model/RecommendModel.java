package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.Utils.DataParser;

/**
 * The recommend service's push topic for this reader (written with only the members
 * launch/StartUpPresenterCompl uses): action 1 carries a topic to subscribe to.
 */
public class RecommendModel {
    private boolean result;
    private int action;
    private String topic = "";

    /**
     * Any parse failure returns null instead of throwing, so callers must null-check.
     */
    public RecommendModel parse(String json) {
        try {
            return new DataParser<RecommendModel>().parsing(json, RecommendModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isResult() {
        return result;
    }

    public int getAction() {
        return action;
    }

    public String getTopic() {
        return topic;
    }
}
