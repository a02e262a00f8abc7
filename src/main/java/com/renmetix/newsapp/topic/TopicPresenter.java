/*
 * Presenter contracts for the topic screens: the outer interface loads the tabs,
 * TopicListPresenter pages topic lists by page id, and TopicContentPresenter pages topic content
 * by project id.
 */
package com.renmetix.newsapp.topic;

public interface TopicPresenter {

    void getTopicTab();

    interface TopicListPresenter {
        void getTopicList(int pageID);

        void refreshList(int pageID);

        void loadMoreList(int pageID);
    }

    interface TopicContentPresenter {

        void getTopicContentList(int projectID);

        void refreshContent(int projectID);

        void loadMoreContent(int projectID);
    }
}
