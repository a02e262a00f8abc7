package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root with the clPlayerLayout ConstraintLayout and the tvPlayerTitle
 * TextView. All are final and stored as passed.
 */
public final class ItemYoutubeLiveBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ConstraintLayout clPlayerLayout;

    public final TextView tvPlayerTitle;

    public ItemYoutubeLiveBinding(RelativeLayout rootView,
            ConstraintLayout clPlayerLayout, TextView tvPlayerTitle) {
        this.rootView = rootView;
        this.clPlayerLayout = clPlayerLayout;
        this.tvPlayerTitle = tvPlayerTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
