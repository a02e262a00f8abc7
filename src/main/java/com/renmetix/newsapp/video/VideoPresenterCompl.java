/*
 * Fetches the video tab list and paged video lists over the network and hands the parsed results
 * to a view. Each instance serves one kind of view: built with a VideoView it handles tabs, built
 * with a VideoViewList it handles lists, and the other field stays null. A page counter shared by
 * getVideoList, loadMore and refresh chooses the callback: page 0 goes to initVideoList, higher
 * pages go to loadMore.
 */
package com.renmetix.newsapp.Video;

import android.content.Context;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Video.Model.VideoListModel;
import com.renmetix.newsapp.Video.Model.VideoTabModel;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;

import java.util.ArrayList;
import java.util.Collections;

public class VideoPresenterCompl implements VideoPresenter {

    /**
     * The application context, so the presenter does not keep the calling fragment's context.
     */
    private Context mContext;
    private VideoView mVideoView;
    private VideoView.VideoViewList mVideoViewList;
    private ApiConnectUtil mApiConnectUtil;
    /**
     * Zero-based page of the latest list request.
     */
    private int page = 0;

    public static VideoPresenterCompl newInstance(Context context, VideoView videoView) {
        return new VideoPresenterCompl(context, videoView);
    }

    public static VideoPresenterCompl newInstance(Context context, VideoView.VideoViewList videoViewList) {
        return new VideoPresenterCompl(context, videoViewList);
    }

    private VideoPresenterCompl(Context context, VideoView videoView) {
        mContext = context.getApplicationContext();
        mVideoView = videoView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    private VideoPresenterCompl(Context context, VideoView.VideoViewList videoViewList) {
        mContext = context.getApplicationContext();
        mVideoViewList = videoViewList;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    @Override
    public void getVideoTab() {
        BaseStringRequest request = new BaseStringRequest(ApiUrl.getVideoTabUrl(),
                response -> {
                    // A null result means the body could not be parsed, so the view gets the fixed
                    // parse-error message.
                    ArrayList<VideoTabModel> videoTabModels = new VideoTabModel().parseData(response);
                    if (videoTabModels == null) {
                        DebugLog.i("VideoPresenterCompl", "VideoTabModel parse error:\t" + response);
                        mVideoView.setError(mContext.getResources().getString(R.string.warn_parse_status));
                    } else {
                        // Tabs are put in order of their sort value before they are shown.
                        sortData(videoTabModels);
                        mVideoView.initVideoTab(videoTabModels);
                    }
                },
                error -> {
                    DebugLog.i("VideoPresenterCompl", "getVideoTab onErrorResponse:\t" + error);
                    mVideoView.setError(mApiConnectUtil.getErrorMessage(error.networkResponse));
                }
        );

        mApiConnectUtil.addToRequestQueue(request);
    }

    @Override
    public void getVideoList(int categoryId) {
        // The format arguments are the category id and then the page, for example 5 and 2 for
        // category 5 at page 2.
        DebugLog.d("VideoPresenterCompl","Url : " + String.format(ApiUrl.getVideoListUrl(), categoryId,page));
        BaseStringRequest request = new BaseStringRequest(String.format(ApiUrl.getVideoListUrl(), categoryId,page),
                response -> {
                    // Parsing and the view callback run inside HandlerUtil.start.
                    HandlerUtil.start(() -> {
                        ArrayList<VideoListModel> videoListModels = new VideoListModel().parseData(response);
                        if (videoListModels == null) {
                            DebugLog.i("VideoPresenterCompl", "VideoListModel parse error:\t" + response);
                            mVideoViewList.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        } else {
                            // page is read when the response arrives, not when the request was
                            // sent.
                            if (page == 0) {
                                mVideoViewList.initVideoList(videoListModels);
                            } else {
                                mVideoViewList.loadMore(videoListModels);
                            }
                        }
                    });
                },
                error -> {
                    DebugLog.i("VideoPresenterCompl", "getVideoList onErrorResponse:\t" + error);
                    mVideoViewList.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
                    // the page is rolled back so the failed page is requested again, unless it is already zero
                    if (page > 0) {
                        page--;
                    }
                }
        );
        mApiConnectUtil.addToRequestQueue(request);
    }

    @Override
    public void loadMore(int categoryId) {
        // The counter rises before the request, for example from 0 to 1, so the result goes to
        // loadMore; a failed request rolls it back.
        ++page;
        getVideoList(categoryId);
    }

    @Override
    public void refresh(int categoryId) {
        // Reset to 0 so the response replaces the list through initVideoList.
        page = 0;
        getVideoList(categoryId);
    }


    private void sortData(ArrayList<VideoTabModel> videoTabModels) {
        Collections.sort(videoTabModels, (VideoTabModel a1, VideoTabModel a2) -> {
            // Ascending by sort value: sorts 3 and 1 give a result of 2, so the tab with sort 1
            // comes first.
            return a1.getSort() - a2.getSort();
        });
    }

}
