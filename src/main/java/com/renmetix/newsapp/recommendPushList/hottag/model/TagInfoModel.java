package com.renmetix.newsapp.recommendPushList.hottag.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One followed tag with its news (get_tags_news' tags_info): the tag, its view count, its status
 * (the adapter's row type: a normal or a frozen tag) and the news under it. expand and selected
 * are screen state, not sent by the server.
 */
public class TagInfoModel implements Serializable {
    private String tag_id = "";
    private String name = "";
    private int total_view;
    private int tag_status;
    private ArrayList<TagNewsInfoModel> news_info = new ArrayList<>();
    private transient boolean expand;
    private transient boolean selected;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal_view() {
        return total_view;
    }

    public void setTotal_view(int total_view) {
        this.total_view = total_view;
    }

    public int getTag_status() {
        return tag_status;
    }

    public void setTag_status(int tag_status) {
        this.tag_status = tag_status;
    }

    public ArrayList<TagNewsInfoModel> getNews_info() {
        return news_info;
    }

    public void setNews_info(ArrayList<TagNewsInfoModel> news_info) {
        this.news_info = news_info;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
