package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with an icon and two TextViews, subtitle and title, all set once
 * in the constructor.
 */
public final class ItemWidgetRecommendBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Despite its prefix, this is an ImageView, not a TextView.
     */
    public final ImageView tvRecommendIcon;

    public final TextView tvRecommendSubtitle;

    public final TextView tvRecommendTitle;

    public ItemWidgetRecommendBinding(ConstraintLayout rootView,
            ImageView tvRecommendIcon, TextView tvRecommendSubtitle,
            TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.tvRecommendIcon = tvRecommendIcon;
        this.tvRecommendSubtitle = tvRecommendSubtitle;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
