/*
 * Same shape as MainNews2 and MainNewsAll, a BaseNewsModel list plus a sort value, except that
 * androidADs here is a single string instead of an ADModel list.
 */
package com.renmetix.newsapp.news.Model;

import java.util.ArrayList;

public class MainNews1 {

    private ArrayList<BaseNewsModel> dataList = new ArrayList<>();
    /**
     * No initializer, so it reads null until set.
     */
    private String androidADs;
    private int sort;

    public ArrayList<BaseNewsModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BaseNewsModel> dataList) {
        this.dataList = dataList;
    }

    public String getAndroidADs() {
        return androidADs;
    }

    public void setAndroidADs(String androidADs) {
        this.androidADs = androidADs;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
