/*
 * Callback interface the presenter uses to hand the loaded tag groups to the screen; error
 * reporting comes from BaseErrorView.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;

import java.util.ArrayList;

interface HotTagView extends BaseErrorView {
    void onAllTagGet(ArrayList<AllTagModel> allTagModels);
}
