/*
 * One named group of tags with an int sort value and its tag list; with getters only, nothing here
 * changes the fields, and the list reads null when it was never filled.
 */
package com.renmetix.newsapp.recommendPushList.hottag.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AllTagModel implements Serializable {
    private String group_name;
    private int group_sort;
    private ArrayList<TagModel> group_tags;

    public String getGroup_name() {
        return group_name;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public ArrayList<TagModel> getGroup_tags() {
        return group_tags;
    }
}
