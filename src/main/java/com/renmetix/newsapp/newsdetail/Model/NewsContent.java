/*
 * Holds one news content block together with its sort position and ad list. It does not extend
 * BaseDataList, so it keeps its own copies of these fields.
 */
package com.renmetix.newsapp.newsDetail.Model;

import com.renmetix.newsapp.homePage.Model.ADModel;

import java.util.ArrayList;

public class NewsContent {
    /**
     * Starts as an empty model rather than null, so getDataList returns an object before any
     * setter runs.
     */
    private NewsDetailContentModel dataList = new NewsDetailContentModel();
    /**
     * The getSort/setSort and getOrderseq/setOrderseq pairs both read and write this single field.
     */
    private int orderseq;
    /**
     * Unlike BaseDataList, this has no initializer and stays null until setAndroidADs is called.
     */
    private ArrayList<ADModel> androidADs;

    public NewsDetailContentModel getDataList() {
        return dataList;
    }

    public void setDataList(NewsDetailContentModel dataList) {
        this.dataList = dataList;
    }

    public int getSort() {
        return orderseq;
    }

    public void setSort(int orderseq) {
        this.orderseq = orderseq;
    }

    public int getOrderseq() {
        return orderseq;
    }

    public void setOrderseq(int orderseq) {
        this.orderseq = orderseq;
    }

    public ArrayList<ADModel> getAndroidADs() {
        return androidADs;
    }

    public void setAndroidADs(ArrayList<ADModel> androidADs) {
        this.androidADs = androidADs;
    }
}
