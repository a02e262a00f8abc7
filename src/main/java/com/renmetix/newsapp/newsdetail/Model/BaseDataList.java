/*
 * Holds one block of news-detail data: an ad list, a sort position and a block title. Subclasses
 * can replace how the sort position is stored by overriding getSort and setSort.
 */
package com.renmetix.newsapp.newsDetail.Model;

import com.renmetix.newsapp.homePage.Model.ADModel;

import java.util.ArrayList;

public class BaseDataList {
    /**
     * Starts as an empty list and the title starts as "", so a fresh instance returns non-null
     * values until a setter passes null.
     */
    private ArrayList<ADModel> androidADs = new ArrayList<>();
    protected int sort;//用來解析json中news的位子 來排序資料
    private String blockTitle = "";

    public ArrayList<ADModel> getAndroidADs() {
        return androidADs;
    }

    public void setAndroidADs(ArrayList<ADModel> androidADs) {
        this.androidADs = androidADs;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }
}
