/*
 * Callbacks the presenter uses to deliver results. The outer interface serves the tab host, and
 * the nested one, which extends BaseErrorView, serves a single list page.
 */
package com.renmetix.newsapp.Video;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.Video.Model.VideoListModel;
import com.renmetix.newsapp.Video.Model.VideoTabModel;

import java.util.ArrayList;

interface VideoView {

    void initVideoTab(ArrayList<VideoTabModel> videoViewModels);

    void setError(String errorMessage);

    interface VideoViewList extends BaseErrorView {

        void initVideoList(ArrayList<VideoListModel> videoListModels);

        void loadMore(ArrayList<VideoListModel> videoListModels);

    }
}
