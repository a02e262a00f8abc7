/*
 * Declares the one callback a list fragment's presenter exposes for loading data.
 */
package com.renmetix.newsapp.BaseFragment;

public interface BaseFragmentPresenter {
    interface BaseListFragmentPresenter {
        void getOverAllInfo();
    }
}
