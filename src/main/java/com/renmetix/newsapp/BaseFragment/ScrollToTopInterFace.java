/*
 * Declares the callback a screen implements to scroll to its top.
 */
package com.renmetix.newsapp.BaseFragment;

/*回到頂點*/
public interface ScrollToTopInterFace {
    void scrollToTop();
}
