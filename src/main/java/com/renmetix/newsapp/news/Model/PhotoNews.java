/*
 * A BaseDataList section holding PhotoContentModel entries, whose own orderseq value overrides the
 * inherited sort whenever it is non-zero.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.newsDetail.Model.BaseDataList;
import com.renmetix.newsapp.pictureSeries.Model.PhotoContentModel;

import java.util.ArrayList;

public class PhotoNews extends BaseDataList {

    private ArrayList<PhotoContentModel> dataList = new ArrayList<>();
    private int orderseq = 0;

    public ArrayList<PhotoContentModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<PhotoContentModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getSort() {
        // Uses the inherited sort only while orderseq is 0: orderseq 0 with sort 4 gives 4,
        // orderseq 2 gives 2.
        return orderseq == 0 ? sort : orderseq;
    }

    @Override
    public void setSort(int sort) {
        // Writes orderseq rather than the inherited field, so setSort(3) makes getSort return 3,
        // while setSort(0) brings the inherited value back.
        this.orderseq = sort;
    }
}
