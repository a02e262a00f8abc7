/*
 * Callbacks a presenter drives: the outer interface takes the tab list or an error text, and the
 * nested one takes a full section map, extra items or ads.
 */
package com.renmetix.newsapp.news;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.news.Model.FormatNewsModel;
import com.renmetix.newsapp.news.Model.NewsTabModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface NewsView {
    void initNewsTab(NewsTabModel newsTabModel);

    void setError(String error);

    interface NewsFragmentView extends BaseErrorView {
        /**
         * Keys are layout types, and the map's iteration order is the display order.
         */
        void initNewsList(Map<Integer,List<FormatNewsModel>> mainNews);

        void loadMore(List<FormatNewsModel> mainNews2);

        void setAd(ArrayList<FormatAdModel> mainAd);
    }
}
