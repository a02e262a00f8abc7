/*
 * Holds the news items returned by a search request, decoded from the response text through
 * DataParser. parse returns a fresh model rather than filling this one, and returns null after
 * printing the stack trace if parsing throws.
 */
package com.renmetix.newsapp.search.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.news.Model.BaseNewsModel;

import java.util.ArrayList;

public class SearchResultModel {
    private ArrayList<BaseNewsModel> results = new ArrayList<>();

    public SearchResultModel parse (String response) {
        try {
            DataParser<SearchResultModel>     parser    = new DataParser<>();
            SearchResultModel                    result    = parser.parsing(response, SearchResultModel.class);
            return result;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<BaseNewsModel> getResult () {
        return results;
    }

    public void setResult (ArrayList<BaseNewsModel> result) {
        results = result;
    }
}
