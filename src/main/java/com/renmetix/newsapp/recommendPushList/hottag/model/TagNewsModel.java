/*
 * Parses a JSON string into a response carrying a tags_info list by handing it to DataParser. It
 * returns a new instance, or null when parsing throws.
 */
package com.renmetix.newsapp.recommendPushList.hottag.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.BaseMemberResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class TagNewsModel extends BaseMemberResponse implements Serializable {
    private ArrayList<TagInfoModel> tags_info;

    /**
     * Overrides the base response's parse with a narrower return type and never reads or changes
     * the receiver; a failure is logged under the class tag and null is returned.
     */
    @Override
    public TagNewsModel parse(String json) {
        TagNewsModel tagNewsModel = null;
        try {
            tagNewsModel = new DataParser<TagNewsModel>()
                    .parsing(json, TagNewsModel.class);
        } catch (Exception e) {
            DebugLog.e("TagNewsModel", e);
        }
        return tagNewsModel;
    }

    public ArrayList<TagInfoModel> getTags_info() {
        return tags_info;
    }
}
