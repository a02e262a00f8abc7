/*
 * Holds the popular news list from a response, parsed through DataParser, starting as an empty
 * list.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.news.Model.BaseNewsModel;

import java.util.ArrayList;

public class MostReadNewsModel {

    private ArrayList<BaseNewsModel> popularNews = new ArrayList<>();

    /**
     * Returns null when parsing throws, after printing the stack trace.
     */
    public MostReadNewsModel parse(String body){
        MostReadNewsModel data = null;
        try {
            data = new DataParser<MostReadNewsModel>().parsing(body,MostReadNewsModel.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public ArrayList<BaseNewsModel> getPopularNews() {
        return popularNews;
    }

    public void setPopularNews(ArrayList<BaseNewsModel> popularNews) {
        this.popularNews = popularNews;
    }
}
