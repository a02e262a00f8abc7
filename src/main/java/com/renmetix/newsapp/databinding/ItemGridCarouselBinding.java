package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

/**
 * Holds a grid carousel cell; tvGridTitle is its only exposed child view.
 */
public final class ItemGridCarouselBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView tvGridTitle;

    public ItemGridCarouselBinding(RelativeLayout rootView, NewsItemImageView imgGridImage,
            TextView tvGridTitle) {
        this.rootView = rootView;
        this.tvGridTitle = tvGridTitle;
    }
}
