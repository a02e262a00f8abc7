/*
 * Sets NewsDetailText's news_detail_text field from the matching view and clears it on unbind. The
 * target is nulled first, so each binding can be unbound once and a second call throws
 * IllegalStateException.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsDetailText_ViewBinding implements Unbinder {
    private NewsDetailText target;

    @UiThread
    public NewsDetailText_ViewBinding(NewsDetailText target, View source) {
        this.target = target;

        target.news_detail_text = Utils.findRequiredViewAsType(source, R.id.news_detail_text, "field 'news_detail_text'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_detail_text = null;
    }
}
