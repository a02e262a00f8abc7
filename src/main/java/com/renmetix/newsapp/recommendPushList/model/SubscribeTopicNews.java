/*
 * One subscribed topic with an int id, a name and its news list, plus an expand flag; the flag is
 * the only field with a setter, so it alone can be changed after the object is filled.
 */
package com.renmetix.newsapp.recommendPushList.model;

import java.util.ArrayList;

public class SubscribeTopicNews {
    private int topic_id;
    private String topic_name;
    private ArrayList<TopicNewsModel> topic_news;
    /**
     * A primitive boolean, so it starts false, and setExpand is the only way to change it.
     */
    private boolean isExpand;

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public ArrayList<TopicNewsModel> getTopic_news() {
        return topic_news;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
