/*
 * One tag with a string id, a name and an int view count; it is read-only, and total_view reads 0
 * when never set.
 */
package com.renmetix.newsapp.recommendPushList.hottag.model;

import java.io.Serializable;

public class TagModel implements Serializable {
    private String tag_id;
    private String name;
    private int total_view;

    public String getTag_id() {
        return tag_id;
    }

    public String getName() {
        return name;
    }

    public int getTotal_view() {
        return total_view;
    }
}
