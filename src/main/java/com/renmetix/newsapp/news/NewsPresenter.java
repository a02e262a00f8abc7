/*
 * Declares presenter contracts: NewsFragmentPresenter takes a category id for each list request,
 * and the outer interface fetches the tabs.
 */
package com.renmetix.newsapp.news;

public interface NewsPresenter {
    interface NewsFragmentPresenter {
        void getNewsList(int newsCategoryId);

        void refresh(int newsCategoryId);

        void loadMore(int newsCategoryId);

        void onLayoutChange();

        void isNeedUpdateNewsList(int categoryId);
    }

    void getTab();

}
