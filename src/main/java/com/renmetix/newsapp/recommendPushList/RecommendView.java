package com.renmetix.newsapp.recommendPushList;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.recommendPushList.model.AiLocalMostReadNewsModel;
import com.renmetix.newsapp.recommendPushList.model.AiNearbyNewsModel;
import com.renmetix.newsapp.recommendPushList.model.RecommendListModel;
import com.renmetix.newsapp.recommendPushList.model.SubscribeTopicNewsList;

import java.util.ArrayList;

/**
 * What RecommendPresenterCompl reports to the AI lab pages (restored from the fragments that
 * implement it). setErrorMessage comes from BaseErrorView.
 */
public interface RecommendView extends BaseErrorView {
    void onRecommendListGet(ArrayList<RecommendListModel> recommendListModels);

    interface AiNearbyNewsView extends BaseErrorView {
        void onAiNearbyListModelGet(ArrayList<AiNearbyNewsModel> aiNearbyNewsList);
    }

    interface AiLocalMostReadView extends BaseErrorView {
        void onLocalMostReadModelGet(ArrayList<AiLocalMostReadNewsModel> aiMostReadNewsList);
    }

    interface TopicSubscribeView extends BaseErrorView {
        /** Picker rows: 0 title, 2 topic, 1 divider, 0 title, 3 subscribed topic. */
        void onTopicListGet(ArrayList<BaseFormatTypeModel> listData);

        void onSubscribeTopicNewsGet(SubscribeTopicNewsList subscribeTopicNewsList);
    }
}
