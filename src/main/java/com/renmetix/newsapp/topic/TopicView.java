/*
 * Callbacks through which the presenter hands parsed results to the topic screens. For both the
 * topic list and the content, init receives page 0 and loadMore receives later pages. Each view
 * also inherits setErrorMessage from BaseErrorView.
 */
package com.renmetix.newsapp.topic;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.topic.Model.TopicContentListModel;
import com.renmetix.newsapp.topic.Model.TopicListModel;
import com.renmetix.newsapp.topic.Model.TopicTabModel;

import java.util.ArrayList;

public interface TopicView extends BaseErrorView {
    void initTopicTab(ArrayList<TopicTabModel> topicTabModels);

    interface TopicListView extends BaseErrorView {
        void initTopicList(ArrayList<TopicListModel> topicListModels);

        void loadMore(ArrayList<TopicListModel> topicListModels);
    }

    interface TopicListContentView extends BaseErrorView {

        void initContentList(TopicContentListModel contentListModel);

        void loadMore(TopicContentListModel contentListModel);
    }

}
