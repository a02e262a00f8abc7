/*
 * Extends BaseFormatTypeModel with an image string, an m3u8Ad string and a sort integer, each
 * starting at a non-null default.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.base.BaseFormatTypeModel;

public class FormatNewsDetailModel extends BaseFormatTypeModel {

    private String img = "";
    private String m3u8Ad = "";
    /**
     * Starts at 0; nothing in this class orders items by it or checks its range.
     */
    private int sort = 0;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getM3u8Ad() {
        return m3u8Ad;
    }

    public void setM3u8Ad(String m3u8Ad) {
        this.m3u8Ad = m3u8Ad;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
