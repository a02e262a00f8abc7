/*
 * Calls the fragment uses on its presenter: getTagNews requests news for saved tag ids, and
 * formatTagNews turns that response into ordered tab entries.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagNewsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

interface TagNewsPresenter {
    void getTagNews(HashMap<String,String> tagIDs);
    void formatTagNews(TagNewsModel tagNewsModel, ArrayList<AllTagModel> allTags,LinkedHashMap<String, String> alreadyAddTags);
}
