/*
 * Loads news for the saved tag ids with a Volley POST and turns the reply into the ordered tab
 * list the fragment shows. getTagNews ends in one of three ways: an empty list, a list of status-0
 * tags, or onTagNewsGet with the parsed model. The fragment then calls formatTagNews, which marks
 * status 2 on response tags found in the groups, orders them and appends missing saved tags with
 * status 0. The final result always reaches the view through onTagNewsFormat.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagInfoModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagNewsModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagNewsPresenterCompl implements TagNewsPresenter{
    private final ApiConnectUtil mApiConnectUtil;
    private final TagNewsView mTagNewsView;

    public static TagNewsPresenterCompl newInstance(Context context,TagNewsView tagNewsView){
        return new TagNewsPresenterCompl(context,tagNewsView);
    }

    public TagNewsPresenterCompl(Context context,TagNewsView tagNewsView) {
        this.mApiConnectUtil = ApiConnectUtil.getInstance(new WeakReference<>(context).get());
        this.mTagNewsView = tagNewsView;
    }

    @Override
    public void getTagNews(HashMap<String, String> tagIds) {
        DebugLog.d("TagNewsPresenterCompl","getTagNews tagIds : " + tagIds);
        // With no saved tags the view gets an empty list and no request is sent.
        if(tagIds.size()==0){
            mTagNewsView.onTagNewsFormat(new ArrayList<>());
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The body is {"tags_list": [...]} with ids in the map's iteration order; a
            // JSONException is only printed, and the request is sent with whatever was built.
            params.put("tags_list", new JSONArray());
            for (String tagId: tagIds.keySet()) {
                params.getJSONArray("tags_list").put(tagId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrl.getHotTagNewsUrl(), params,
                response -> {
                    DebugLog.d("TagNewsPresenterCompl","getTagNews response : " + response);
                    TagNewsModel tagNewsModel = new TagNewsModel().parse(response.toString());
                    // An unparsable reply still shows every saved tag, each as a status-0 entry
                    // built from the saved names.
                    if(tagNewsModel==null){
                        mTagNewsView.onTagNewsFormat(setAllTagsFreeze(tagIds));
                        return;
                    }
                    mTagNewsView.onTagNewsGet(tagNewsModel);

                }, error -> {
            // Network failures go to the view's error message and not to onTagNewsFormat.
            String errorMessage = mApiConnectUtil.getErrorMessage(error.networkResponse);
            DebugLog.d("TagNewsPresenterCompl","getTagNews error :" + errorMessage);
            mTagNewsView.setErrorMessage(errorMessage);
        });
        mApiConnectUtil.addToRequestQueue(request);
    }

    /**
     * Each entry gets only a name and status 0, one per map entry, in the map's order.
     */
    private ArrayList<TagInfoModel> setAllTagsFreeze(HashMap<String, String> tagIds) {
        ArrayList<TagInfoModel> allTags = new ArrayList<>();
        for (Map.Entry<String, String> entry : tagIds.entrySet()) {
            TagInfoModel tagInfoModel = new TagInfoModel();
            tagInfoModel.setName(entry.getValue());
            tagInfoModel.setTag_status(0);
            allTags.add(tagInfoModel);
        }
        return allTags;

    }

    @Override
    public void formatTagNews(TagNewsModel tagNewsModel, ArrayList<AllTagModel> allTags
            ,LinkedHashMap<String, String> alreadyAddTags) {
        // Holds every id in the response; the missing-tag step below checks saved ids against it.
        HashMap<String,String> allTagIds = new HashMap<>();
        for (TagInfoModel tagNew: tagNewsModel.getTags_info()) {
            allTagIds.put(tagNew.getTag_id(),tagNew.getName());
            // The labeled break ends the search across all groups at the first match, so each
            // response tag is checked until one group contains it.
            loop:
            for (AllTagModel tagAll: allTags) {
                for (TagModel tag: tagAll.getGroup_tags() ) {
                    if(tagNew.getTag_id().equals(tag.getTag_id())){
                        tagNew.setTag_status(2);
                        break loop;
                    }
                }
            }
        }
        ArrayList<TagInfoModel> formatTab = new ArrayList<>();
        // Looping over the saved map first makes tab order follow saved order, and response tags
        // that are not saved are left out. Example: saved A, B, C with response C, A gives A, C,
        // which the reverse turns into C, A.
        for (Map.Entry<String, String> entry : alreadyAddTags.entrySet() ) {
            for (TagInfoModel tagNew: tagNewsModel.getTags_info()) {
                if(tagNew.getTag_id().equals(entry.getKey())){
                    formatTab.add(tagNew);
                }
            }
        }
        Collections.reverse(formatTab);
        // saved tags missing from the response are added as frozen tags
        if(alreadyAddTags.size()>tagNewsModel.getTags_info().size()){
            for (Map.Entry<String, String> entry : alreadyAddTags.entrySet() ) {
                if(allTagIds.get(entry.getKey())==null){
                    TagInfoModel tagInfoModel = new TagInfoModel();
                    tagInfoModel.setName(entry.getValue());
                    tagInfoModel.setTag_status(0);
                    formatTab.add(tagInfoModel);
                }

            }
        }
        mTagNewsView.onTagNewsFormat(formatTab);
    }

}
