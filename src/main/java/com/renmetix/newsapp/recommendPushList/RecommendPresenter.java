/*
 * Declares the calls that start loading for the recommendation pages: the main recommendation
 * list, plus nested contracts for nearby news, local most-read news and subscribed topic news.
 */
package com.renmetix.newsapp.recommendPushList;

import com.renmetix.newsapp.recommendPushList.model.TopicNameModel;

import java.util.ArrayList;

public interface RecommendPresenter {
    void getRecommendList();
    interface AiNearbyNewsPresenter {
        void getLocateToGetNearbyNews();
    }
    interface AiLocalMostReadPresenter {
        void getLocateToGetLocalMostReadNews();
    }
    interface TopicSubscribePresenter {
        void getTopicList();
        void getSubscribeTopicNews(ArrayList<TopicNameModel> topicNameModels);
    }
}
