/*
 * Declares the one request the hot tag screen makes to load every tag group; results come back
 * through HotTagView.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

interface HotTagPresenter {
    void getAllTag();
}
