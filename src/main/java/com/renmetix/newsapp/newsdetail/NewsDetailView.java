/*
 * Contract that the news detail screen implements so a presenter can push into it the detail
 * content, title and content ads, an ad list, a footer ad, a video icon or an error message.
 */
package com.renmetix.newsapp.newsDetail;

import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.homePage.Model.FooterAdModel;
import com.renmetix.newsapp.news.Model.FormatNewsDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface NewsDetailView {

    interface NewsDetailFragmentView{
        /**
         * Detail items arrive grouped in a map keyed by integer, with a separate type code passed
         * alongside.
         */
        void initDetailList(Map<Integer,List<FormatNewsDetailModel>> list,int type);
        void initTitleAd(FormatNewsDetailModel model);
        void initContentAd(FormatNewsDetailModel model);
        void showVideoIcon();
        void setAd(ArrayList<FormatAdModel> list);
        /**
         * Receives the footer ad both as a URL and as its model.
         */
        void setFooterAd(String url,FooterAdModel footerAdModel);
        void setError(String error);
    }
}
