package com.renmetix.newsapp.BaseFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "com.renmetix.newsapp.BaseFragment" receiver BaseListFragment registers: the bottom bar's
 * second tap on the current tab broadcasts it, and each list returns to its top.
 */
public class ScrollToTop extends BroadcastReceiver {
    private final ScrollToTopInterFace mScrollToTop;

    public ScrollToTop(ScrollToTopInterFace scrollToTop) {
        mScrollToTop = scrollToTop;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mScrollToTop.scrollToTop();
    }
}
