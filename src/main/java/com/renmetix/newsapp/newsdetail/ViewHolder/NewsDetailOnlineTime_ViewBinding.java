/*
 * Fills NewsDetailOnlineTime's onlineTimeTV from the news_detail_online_time view and clears it on
 * unbind.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsDetailOnlineTime_ViewBinding implements Unbinder {
    private NewsDetailOnlineTime target;

    @UiThread
    public NewsDetailOnlineTime_ViewBinding(NewsDetailOnlineTime target, View source) {
        this.target = target;

        target.onlineTimeTV = Utils.findRequiredViewAsType(source, R.id.news_detail_online_time, "field 'onlineTimeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets the clear below still reach
        // the holder. A null here means unbind was already called.
        NewsDetailOnlineTime target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlineTimeTV = null;
    }
}
