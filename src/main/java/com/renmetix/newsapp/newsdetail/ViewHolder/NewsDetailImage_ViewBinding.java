/*
 * Assigns NewsDetailImage's image field from the news_detail_image view and later clears it.
 * unbind nulls its own target first, so a repeated unbind throws instead of running twice.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsDetailImage_ViewBinding implements Unbinder {
    private NewsDetailImage target;

    @UiThread
    public NewsDetailImage_ViewBinding(NewsDetailImage target, View source) {
        this.target = target;

        // Throws if the source layout lacks this id or the view is not an ImageView.
        target.news_detail_image = Utils.findRequiredViewAsType(source, R.id.news_detail_image, "field 'news_detail_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsDetailImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_detail_image = null;
    }
}
