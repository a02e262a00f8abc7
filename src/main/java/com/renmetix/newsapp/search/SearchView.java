/*
 * Callbacks the presenter uses to update the search screen: the typed keyword rows, a fresh or
 * appended page of results, and an error message.
 */
package com.renmetix.newsapp.search;

import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.news.Model.BaseNewsModel;

import java.util.ArrayList;

public interface SearchView {
    void initKeyWordList (ArrayList<BaseFormatTypeModel> keywordList);
    void initResultList (ArrayList<BaseNewsModel> listItems);
    void loadMore (ArrayList<BaseNewsModel> listItems);
    void setError (String message);
}
