/*
 * Callbacks the presenter makes on the fragment: the raw response, the formatted tab list and,
 * through BaseErrorView, an error message.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagInfoModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagNewsModel;

import java.util.ArrayList;

interface TagNewsView extends BaseErrorView {
    void onTagNewsGet(TagNewsModel tagNewsModel);
    void onTagNewsFormat(ArrayList<TagInfoModel> tagNewsModel);
}
