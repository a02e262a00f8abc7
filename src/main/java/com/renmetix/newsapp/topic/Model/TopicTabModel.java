/*
 * A page group tab with an ID, a display name and a sort value, plus a parser that turns a
 * response string into a list of tabs.
 */
package com.renmetix.newsapp.topic.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class TopicTabModel {

    private int pageGroupID;
    private String pageGroupName;
    /**
     * Stored as given; parse does not reorder the list by this value.
     */
    private int sort;

    /**
     * Returns null when parsing throws. The exception's stack trace is printed.
     */
    public ArrayList<TopicTabModel> parse(String data) {
        ArrayList<TopicTabModel> paths = null;
        try {
            paths = new DataParser<TopicTabModel>().parsingList(data, TopicTabModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paths;
    }

    public int getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(int pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public String getPageGroupName() {
        return pageGroupName;
    }

    public void setPageGroupName(String pageGroupName) {
        this.pageGroupName = pageGroupName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
