/*
 * View contracts for the event screens. The outer interface receives a parsed EventModel, a
 * not-ready alert or an error message. Its nested interfaces each extend BaseErrorView and receive
 * award rows, event list entries or reply-screen callbacks.
 */
package com.renmetix.newsapp.event;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.been.event.EventListInfoModel;
import com.renmetix.newsapp.event.Model.EventModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface EventView {

    void initEvent(EventModel model);

    void alertEventNotReady();

    void setError(String errorMsg);

    interface AwardView extends BaseErrorView {
        void onAwardListGet(ArrayList<BaseFormatTypeModel> params);
    }

    interface EventListView extends BaseErrorView {
        void onEventListGet(ArrayList<EventListInfoModel> params);
    }

    interface ReplyView extends BaseErrorView{
        void initRecyclerView(ArrayList<BaseFormatTypeModel> params);

        void overTimes();

        void sendReplyDone(HashMap<String, String> eventMap);
    }
}
