/*
 * Plain model of one video tab with its page group ID, name and sort value, parsed as a list from
 * JSON through DataParser.
 */
package com.renmetix.newsapp.Video.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class VideoTabModel {
    private int pageGroupID;
    private String pageGroupName;
    /**
     * Only stored here. parseData returns the list as DataParser builds it, without sorting by
     * this value.
     */
    private int sort;

    public VideoTabModel() {
    }

    /**
     * Returns null rather than an empty list when DataParser throws, so callers must check for
     * null before iterating.
     */
    public ArrayList<VideoTabModel> parseData(String data) {
        ArrayList<VideoTabModel> item = null;
        try {
            item = new DataParser<VideoTabModel>().parsingList(data, VideoTabModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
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
