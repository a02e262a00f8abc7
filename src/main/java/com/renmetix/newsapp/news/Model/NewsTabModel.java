/*
 * Holds tab settings read from JSON: a start page value, a list of TabModel items and a fixColumn
 * value. parse builds a new instance through DataParser and returns it, or null if parsing throws.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.been.news.TabModel;
import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class NewsTabModel {

    /**
     * Defaults to 0 when never set.
     */
    private int startPage = 0;
    /**
     * No initializer, so getTabItem can return null; callers should not assume a list.
     */
    private ArrayList<TabModel> tabItem;
    private int fixColumn;


    /**
     * 解析json資料
     *
     * @param jsonString string
     * @return parse result
     */
    public NewsTabModel parse(String jsonString) {

        // Returned as null when DataParser throws, since the catch below only prints the
        // exception.
        NewsTabModel model = null;

        try {
            model = new DataParser<NewsTabModel>().parsing(jsonString, NewsTabModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }


    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public ArrayList<TabModel> getTabItem() {
        return tabItem;
    }

    public void setTabItem(ArrayList<TabModel> tabItem) {
        this.tabItem = tabItem;
    }

    public int getFixColumn() {
        return fixColumn;
    }

    public void setFixColumn(int fixColumn) {
        this.fixColumn = fixColumn;
    }
}
