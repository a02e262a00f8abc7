/*
 * Parses a JSON string into the grouped hot-tag catalogue by handing it to DataParser, and returns
 * a new instance whose tags list holds the groups, or null when parsing throws.
 */
package com.renmetix.newsapp.recommendPushList.hottag.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.BaseMemberResponse;

import java.util.ArrayList;

public class AllHotTagModel extends BaseMemberResponse {
    private ArrayList<AllTagModel> tags;

    /**
     * Overrides the base response's parse and narrows its return type; the receiver's own fields
     * are neither read nor changed.
     */
    @Override
    public AllHotTagModel parse(String json) {
        AllHotTagModel allHotTagModel = null;
        try {
            allHotTagModel = new DataParser<AllHotTagModel>()
                    .parsing(json, AllHotTagModel.class);
        } catch (Exception e) {
            DebugLog.e("AllHotTagModel", e);
        }
        return allHotTagModel;
    }

    public ArrayList<AllTagModel> getTags() {
        return tags;
    }
}
