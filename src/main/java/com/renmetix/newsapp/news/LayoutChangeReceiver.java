package com.renmetix.newsapp.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "Layout_Change" receiver NewsListFragment registers (written from its use): the layout setting
 * broadcasts it when the list layout changes, and the listener reloads the list in the new layout.
 */
public class LayoutChangeReceiver extends BroadcastReceiver {
    private OnLayoutChange mListener;

    public interface OnLayoutChange {
        void onLayoutChange();
    }

    public void setOnLayoutChangeListener(OnLayoutChange listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.onLayoutChange();
        }
    }
}
