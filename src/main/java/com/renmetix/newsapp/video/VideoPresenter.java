package com.renmetix.newsapp.Video;

/**
 * Requests video tabs, and pages of videos for a category id.
 */
public interface VideoPresenter {
    void getVideoTab();

    void getVideoList(int categoryId);

    void loadMore(int categoryId);

    void refresh(int categoryId);
}
