/*
 * A BaseDataList section holding TopicListModel entries, whose own orderseq value overrides the
 * inherited sort whenever it is non-zero.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.newsDetail.Model.BaseDataList;
import com.renmetix.newsapp.topic.Model.TopicListModel;

import java.util.ArrayList;

public class ProjectNews extends BaseDataList {

    private ArrayList<TopicListModel> dataList = new ArrayList<>();
    private int orderseq = 0;

    public ArrayList<TopicListModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TopicListModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getSort() {
        // Uses the inherited sort only while orderseq is 0: orderseq 0 with sort 5 gives 5,
        // orderseq 1 gives 1.
        return orderseq == 0 ? sort : orderseq;
    }

    @Override
    public void setSort(int sort) {
        // Writes orderseq rather than the inherited field, so setSort(0) brings the inherited
        // value back.
        this.orderseq = sort;
    }
}
