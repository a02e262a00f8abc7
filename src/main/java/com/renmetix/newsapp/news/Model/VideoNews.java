package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.newsDetail.Model.BaseDataList;
import com.renmetix.newsapp.Video.Model.VideoListModel;

import java.util.ArrayList;

/**
 * The video block of the news list: its videos (the video carousel's items), with the ads, title
 * and sort position of BaseDataList.
 */
public class VideoNews extends BaseDataList {

    private ArrayList<VideoListModel> dataList = new ArrayList<>();

    public ArrayList<VideoListModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<VideoListModel> dataList) {
        this.dataList = dataList;
    }
}
