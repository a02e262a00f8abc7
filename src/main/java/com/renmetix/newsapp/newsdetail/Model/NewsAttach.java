/*
 * Holds a block of attached news content on top of BaseDataList, with a sort position that can
 * come from either of two fields.
 */
package com.renmetix.newsapp.newsDetail.Model;

import java.util.ArrayList;

public class NewsAttach extends BaseDataList {

    private ArrayList<NewsDetailContentModel> dataList = new ArrayList<>();
    private int orderseq;

    public NewsAttach() {
    }

    public ArrayList<NewsDetailContentModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<NewsDetailContentModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getSort() {
        // Falls back to the inherited sort when orderseq is 0. For example, orderseq 0 with sort 5
        // gives 5, and orderseq 3 gives 3.
        return orderseq == 0 ? sort : orderseq;
    }

    /**
     * Writes orderseq, while the inherited setSort writes sort, so which setter runs decides which
     * field getSort reports.
     */
    public void setSotr(int sort) {
        this.orderseq = sort;
    }
}
