/*
 * Holds a block of extended-news items on top of BaseDataList. Its sort position lives in its own
 * orderseq field, not in the inherited one.
 */
package com.renmetix.newsapp.newsDetail.Model;

import java.util.ArrayList;

public class ExtendNews extends BaseDataList {
    private ArrayList<NewsDetailExtendNewsModel> dataList = new ArrayList<>();
    private int orderseq;

    public ExtendNews() {

    }

    public ArrayList<NewsDetailExtendNewsModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<NewsDetailExtendNewsModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * This override and setSort both use orderseq, so the inherited sort field is not read or
     * written through these two methods.
     */
    @Override
    public int getSort() {
        return orderseq;
    }

    @Override
    public void setSort(int sort) {
        this.orderseq = sort;
    }
}
