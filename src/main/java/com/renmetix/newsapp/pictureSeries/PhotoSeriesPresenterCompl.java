/*
 * Loads photo-series tabs and paged photo lists over the network and pushes the results to a view.
 * Each factory fills only one of the two view fields. getPhotoSeriesTab needs an instance made
 * with a PhotoSeriesView, and getPhotoList, loadMore and refresh need one made with a PhotoList.
 * Those three list methods share the page and generation state: loadMore advances the page,
 * refresh resets it and starts a new generation, and a failed request steps the page back.
 */
package com.renmetix.newsapp.pictureSeries;

import android.content.Context;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel;
import com.renmetix.newsapp.pictureSeries.Model.PhotoTabModel;

import java.util.ArrayList;
import java.util.Collections;

public class PhotoSeriesPresenterCompl implements PhotoSeriesPresenter {
    private ApiConnectUtil mApiConnectUtil;
    private Context mContext;
    private PhotoSeriesView mPictureSeriesView;
    private PhotoSeriesView.PhotoList mPhotoList;
    private int page = 0;
    /**
     * Incremented by refresh, so that responses to requests sent before it are dropped.
     */
    private int generation = 0;

    private PhotoSeriesPresenterCompl(Context context, PhotoSeriesView.PhotoList photoList) {
        // The application context is kept instead of the caller's, so the presenter holds no
        // reference to an Activity.
        mContext = context.getApplicationContext();
        mPhotoList = photoList;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);

    }

    private PhotoSeriesPresenterCompl(Context context, PhotoSeriesView pictureSeriesView) {
        mContext = context.getApplicationContext();
        mPictureSeriesView = pictureSeriesView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);

    }

    public static PhotoSeriesPresenterCompl newInstance(Context context, PhotoSeriesView pictureSeriesView) {
        return new PhotoSeriesPresenterCompl(context, pictureSeriesView);
    }

    public static PhotoSeriesPresenterCompl newInstance(Context context, PhotoSeriesView.PhotoList photoList) {
        return new PhotoSeriesPresenterCompl(context, photoList);
    }

    @Override
    public void getPhotoSeriesTab() {
        // A null result from parseData is reported as a parse error. Otherwise the tabs are sorted
        // by their sort value before initPhotoTab is called.
        BaseStringRequest baseStringRequest = new BaseStringRequest(ApiUrl.getPicTabUrl(), response -> HandlerUtil.start(() -> {
            PhotoTabModel photoTabModel = new PhotoTabModel();
            ArrayList<PhotoTabModel> newsTopRankModels = photoTabModel.parseData(response);
            if (newsTopRankModels == null) {
                DebugLog.i(PhotoSeriesPresenterCompl.class.getSimpleName(), "PhotoTabModel parse error\t" + response);
                mPictureSeriesView.setError(mContext.getResources().getString(R.string.warn_parse_status));
                return;
            }
            sort(newsTopRankModels);
            mPictureSeriesView.initPhotoTab(newsTopRankModels);
        }), error -> {
            DebugLog.i(PhotoSeriesPresenterCompl.class.getSimpleName(), "getPhotoSeriesTab onErrorResponse:\t" + error);
            mPictureSeriesView.setError(mApiConnectUtil.getErrorMessage(error.networkResponse));
        });
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }

    @Override
    public void getPhotoList(int id) {
        // Page and generation are captured when the request is built. For example, after refresh
        // (page 0, generation 1), a loadMore sends page 1 tagged 1. If refresh runs again before
        // it answers, generation becomes 2 and that response is dropped.
        final int requestPage = page;
        final int requestGeneration = generation;
        // The list URL is a format string filled with the tab id and the page.
        BaseStringRequest baseStringRequest = new BaseStringRequest(String.format(ApiUrl.getPicListUrl(), id, page), response -> HandlerUtil.start(() -> {
            if (requestGeneration != generation) {
                return;
            }
            PhotoListModel photoListModel = new PhotoListModel();
            ArrayList<PhotoListModel> photoListModels = photoListModel.parseData(response);
            if (photoListModels == null) {
                DebugLog.i(PhotoSeriesPresenterCompl.class.getSimpleName(), "PhotoListModel parse error\t" + response);
                mPhotoList.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                return;
            }
            // The page is taken when the request was sent, and responses to requests sent before
            // a later refresh are dropped above.
            if (requestPage == 0) {
                mPhotoList.initPhotoList(photoListModels);
            } else {
                mPhotoList.loadMore(photoListModels);
            }
        }), error -> {
            DebugLog.i(PhotoSeriesPresenterCompl.class.getSimpleName(), "getPhotoList onErrorResponse:\t" + error);
            // For example, with the step-back below, a failed page 2 sets page to 1, and a failed
            // page 0 goes to -1 and then back up to 0.
            mPhotoList.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
            // step back to the last loaded page, never below 0
            page = --page >= 0 ? page : ++page;
        });
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }

    @Override
    public void loadMore(int id) {
        // The increment comes first because getPhotoList reads page when it builds the request.
        page++;
        getPhotoList(id);
    }

    @Override
    public void refresh(int id) {
        page = 0;
        // Both values change before getPhotoList runs, so the new request asks for page 0 and
        // carries the new generation.
        generation++;
        getPhotoList(id);
    }

    private void sort(ArrayList<PhotoTabModel> newsTopRankModels) {
        // Sorts ascending by getSort.
        Collections.sort(newsTopRankModels, (over1, over2) -> over1.getSort() - over2.getSort());
    }


}
