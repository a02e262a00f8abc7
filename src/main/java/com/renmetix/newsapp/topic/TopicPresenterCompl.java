/*
 * Implements all three topic presenter contracts by sending Volley requests through
 * ApiConnectUtil. Each factory stores only one view, so an instance may only be used through the
 * methods that report to that view. listPage and contentPage hold the current page. Refresh sets a
 * counter to 0, and load-more increments it, before the shared request method builds the URL from
 * it. A parsed response goes to the view's init callback for page 0 and to loadMore otherwise. A
 * parse failure or a network error goes to setErrorMessage, and after a network error the counter
 * steps back so that a retry asks for the same page.
 */
package com.renmetix.newsapp.topic;

import android.content.Context;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.topic.Model.TopicContentListModel;
import com.renmetix.newsapp.topic.Model.TopicListModel;
import com.renmetix.newsapp.topic.Model.TopicTabModel;

import java.util.ArrayList;

public class TopicPresenterCompl implements TopicPresenter, TopicPresenter.TopicListPresenter, TopicPresenter.TopicContentPresenter {

    /**
     * Only the application context is kept, so a presenter held by a view does not keep an
     * activity alive.
     */
    private Context mContext;
    private ApiConnectUtil mApiConnectUtil;
    private TopicView mTopicView;
    private TopicView.TopicListView mListView;
    private TopicView.TopicListContentView mContentView;
    /**
     * The page counters are shared by get, refresh and load-more. Each counter is read when a
     * request is built, not when its response arrives.
     */
    private int listPage = 0;
    private int contentPage = 0;

    public static TopicPresenterCompl newInstance(Context context, TopicView topicView) {
        return new TopicPresenterCompl(context, topicView);
    }

    public static TopicPresenterCompl newInstance(Context context, TopicView.TopicListView listView) {
        return new TopicPresenterCompl(context, listView);
    }

    public static TopicPresenterCompl newInstance(Context context, TopicView.TopicListContentView contentView) {
        return new TopicPresenterCompl(context, contentView);
    }

    private TopicPresenterCompl(Context context, TopicView.TopicListContentView contentView) {
        mContext = context.getApplicationContext();
        mContentView = contentView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    private TopicPresenterCompl(Context context, TopicView.TopicListView listView) {
        mContext = context.getApplicationContext();
        mListView = listView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    private TopicPresenterCompl(Context context, TopicView topicView) {
        mContext = context.getApplicationContext();
        mTopicView = topicView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    @Override
    public void getTopicList(int pageID) {
        final int requestPage = listPage;
        // The URL template gets the page id and then the current page. For example, after one
        // loadMoreList the URL is built with page 1.
        BaseStringRequest request = new BaseStringRequest(String.format(ApiUrl.getTopicListUrl(), pageID, listPage),
                response -> {
                    DebugLog.d("TopicPresenterCompl", "response");
                    ArrayList<TopicListModel> model = new TopicListModel().parse(response);
                    if (model == null) {
                        DebugLog.i("TopicPresenterCompl", "TopicListModel parse error:\t" + response);
                        // A response that cannot be parsed is reported as an error, and the page
                        // counter is left unchanged.
                        mListView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }
                    // The page is taken when the request is sent, so a refresh in between does not
                    // change which callback receives it.
                    if (requestPage == 0) {
                        mListView.initTopicList(model);
                    } else {
                        mListView.loadMore(model);
                    }
                },
                volleyError -> {
                    // Volley leaves networkResponse null when no response was received, for
                    // example on a timeout, and that value is passed to getErrorMessage as it is.
                    mListView.setErrorMessage(mApiConnectUtil.getErrorMessage(volleyError.networkResponse));
                    DebugLog.i("TopicPresenterCompl", "getTopicList onErrorResponse:\t" + volleyError);
                    // The page moves back unless it is already on the first page
                    int previousPage = listPage;
                    listPage -= 1;
                    // With listPage 3, it becomes 2. With listPage 0, it first becomes -1 and is
                    // then restored to 0, so the counter never goes below zero.
                    if (previousPage <= 0) {
                        listPage += 1;
                    }
                });

        mApiConnectUtil.addToRequestQueue(request);
    }

    @Override
    public void loadMoreList(int pageID) {
        // The counter is increased before the request, so both the URL and the captured
        // requestPage see the new page.
        listPage += 1;
        getTopicList(pageID);
    }

    @Override
    public void refreshList(int pageID) {
        // Resetting to 0 makes the response go to initTopicList, which replaces the list instead
        // of adding to it.
        listPage = 0;
        getTopicList(pageID);
    }

    @Override
    public void getTopicTab() {
        // Tabs are not paged, so each call fetches the whole tab list.
        BaseStringRequest request = new BaseStringRequest(ApiUrl.getTopicTabUrl(),
                response -> {
                    DebugLog.d("TopicPresenterCompl", "getTopicTab response : " + response);
                    ArrayList<TopicTabModel> model = new TopicTabModel().parse(response);
                    if (model == null) {
                        mTopicView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }
                    mTopicView.initTopicTab(model);
                },
                volleyError -> {
                    mTopicView.setErrorMessage(mApiConnectUtil.getErrorMessage(volleyError.networkResponse));
                    DebugLog.i("TopicPresenterCompl", "getTopicTab onErrorResponse:\t" + volleyError);
                });

        mApiConnectUtil.addToRequestQueue(request);
    }

    @Override
    public void getTopicContentList(int projectID) {
        final int requestPage = contentPage;
        // The URL is built the same way as in getTopicList, with the project id followed by
        // contentPage.
        BaseStringRequest request = new BaseStringRequest(String.format(ApiUrl.getTopicContentUrl(), projectID, contentPage),
                response -> {
                    DebugLog.d("TopicPresenterCompl", "getTopicContentList response : " + response);
                    TopicContentListModel model = new TopicContentListModel().parse(response);
                    if (model == null) {
                        DebugLog.i("TopicPresenterCompl", "TopicContentListModel parse error:\t" + response);
                        mContentView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }
                    // As in getTopicList, the page is taken when the request is sent.
                    if (requestPage == 0) {
                        mContentView.initContentList(model);
                    } else {
                        mContentView.loadMore(model);
                    }
                },
                volleyError -> {
                    mContentView.setErrorMessage(mApiConnectUtil.getErrorMessage(volleyError.networkResponse));
                    DebugLog.i("TopicPresenterCompl", "getContentList onErrorResponse:\t" + volleyError);
                    // On a failed request the counter steps back by one, but never below zero, so
                    // a retry asks for the page that failed.
                    if (contentPage > 0) {
                        contentPage -= 1;
                    }
                });
        mApiConnectUtil.addToRequestQueue(request);
    }

    @Override
    public void refreshContent(int projectID) {
        contentPage = 0;
        getTopicContentList(projectID);
    }

    @Override
    public void loadMoreContent(int projectID) {
        // The counter is increased before the request, so a load-more after page 0 asks for page 1
        // and is delivered to the view's loadMore.
        contentPage += 1;
        getTopicContentList(projectID);
    }
}
