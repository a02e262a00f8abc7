/*
 * Callbacks that the presenter drives. The outer interface receives sorted tabs and errors, and
 * PhotoList receives the first page, appended pages, and error messages through setErrorMessage.
 */
package com.renmetix.newsapp.pictureSeries;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel;
import com.renmetix.newsapp.pictureSeries.Model.PhotoTabModel;

import java.util.ArrayList;

public interface PhotoSeriesView {

    interface PhotoList extends BaseErrorView {
        void initPhotoList(ArrayList<PhotoListModel> photoListModels);

        void loadMore(ArrayList<PhotoListModel> photoListModels);
    }

    void initPhotoTab(ArrayList<PhotoTabModel> newsTopRankModels);

    void setError(String error);
}
