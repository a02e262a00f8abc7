/*
 * Holds one topic's title and its news list, and turns a response string into a new instance
 * through DataParser.
 */
package com.renmetix.newsapp.topic.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class TopicContentListModel {
    /**
     * Both fields start non-null, as "" and an empty list, so a directly constructed instance
     * needs no null checks.
     */
    private String projectTitle = "";
    private ArrayList<TopicContentModel> newsList = new ArrayList<>();

    /**
     * Returns a separate parsed instance and leaves this one unchanged; on any exception it prints
     * the trace and returns null.
     */
    public TopicContentListModel parse(String data) {
        TopicContentListModel user = null;
        try {
            user = new DataParser<TopicContentListModel>().parsing(data, TopicContentListModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public ArrayList<TopicContentModel> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<TopicContentModel> newsList) {
        this.newsList = newsList;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }
}
