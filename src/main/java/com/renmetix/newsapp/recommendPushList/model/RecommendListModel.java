/*
 * Parses a JSON array into a list of recommendation groups, each holding a list of
 * RecommendNewsModel items, and drops every group with nothing to show. parse uses
 * DataParser.parsingList, filters the result in place and returns it, or null on failure.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;

public class RecommendListModel {

    private ArrayList<RecommendNewsModel> pushNewsList = new ArrayList<RecommendNewsModel>();
    private boolean isExpand = false;

    /**
     * The receiver is not used; the result is a new list built from json alone.
     */
    public ArrayList<RecommendListModel> parse(String json) {
        ArrayList<RecommendListModel> m = null;
        try {
            m = new DataParser<RecommendListModel>().parsingList(json, RecommendListModel.class);
            // remove those empty list
            Iterator<RecommendListModel> iterator = m.iterator();
            // Removal goes through the iterator, which avoids the ConcurrentModificationException
            // that calling remove on the list inside a for-each would raise. For example, groups
            // of sizes 3, 0, null and 2 leave two groups.
            while (iterator.hasNext()) {
                RecommendListModel recommendListModel = iterator.next();
                // A group whose list is null is treated as empty and removed as well.
                if (recommendListModel.getPushNewsList() == null
                        || recommendListModel.getPushNewsList().size() == 0) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            // If parsingList threw, or returned null so that m.iterator() threw, null is returned;
            // a failure later leaves m holding the groups filtered so far.
            DebugLog.e("RecommendListModel", "RecommendListModel error : " + e);
        }
        return m;
    }

    public ArrayList<RecommendNewsModel> getPushNewsList() {
        return pushNewsList;
    }


}
