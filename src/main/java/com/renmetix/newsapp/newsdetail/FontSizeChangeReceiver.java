package com.renmetix.newsapp.newsDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The OLD screens' receiver of the "FONT_CHANGE" broadcast (written with only the members they use):
 * tells its listener that the font size changed.
 */
public class FontSizeChangeReceiver extends BroadcastReceiver {
    private OnFontSizeChange mListener;

    public interface OnFontSizeChange {
        void onFontChange();
    }

    public void setReceiverListener(OnFontSizeChange listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.onFontChange();
        }
    }
}
