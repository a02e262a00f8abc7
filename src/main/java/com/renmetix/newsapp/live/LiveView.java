/*
 * Callbacks the presenter uses to deliver results: the list view receives initLiveList and the
 * nested detail view receives initLiveContent. Both take errors through BaseErrorView.
 */
package com.renmetix.newsapp.live;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.live.Model.LiveContentDetail;
import com.renmetix.newsapp.live.Model.LiveList;

public interface LiveView extends BaseErrorView {
    void initLiveList(LiveList liveList);

    interface LiveContentView extends BaseErrorView {
        void initLiveContent(LiveContentDetail liveContentDetail);
    }
}
