/*
 * Pairs a list of BaseNewsModel entries with a list of ADModel ads and a sort value, the element
 * type of NewsList's mainNewsAll list.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.homePage.Model.ADModel;

import java.util.ArrayList;

public class MainNewsAll {

    private ArrayList<BaseNewsModel> dataList = new ArrayList<>();
    /**
     * Has no initializer, unlike dataList, so getAndroidADs returns null until a setter or parser
     * fills it.
     */
    private ArrayList<ADModel> androidADs;
    private int sort;

    public ArrayList<BaseNewsModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BaseNewsModel> dataList) {
        this.dataList = dataList;
    }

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
}
