/*
 * Contract for the news detail presenter. It covers requests for detail content and footer ads,
 * and KPI reports for an ad or a news item. It also has synchronous getters for the title, share
 * URL and system time.
 */
package com.renmetix.newsapp.newsDetail;

import com.renmetix.newsapp.newsDetail.Model.SystemTimeModel;

public interface NewsDetailPresenter {

    interface NewsDetailFragmentPresenter{
        void getNewsDetail(int newsId);
        String getTitle();
        String getShareUrl();
        void getFooterAd();
        void sendFooterAdKPI(String adId);
        void sendNewsKPI(int newsType, int newsId);
        SystemTimeModel getSystemTime();
    }

}
