/*
 * Presenter contracts: one loads the live list, and the nested one loads a single programme's
 * detail by id.
 */
package com.renmetix.newsapp.live;

public interface LivePresenter {
    void getLiveList();

    interface LiveContentPresenter {
        void getLiveContent(int liveId);
    }
}
