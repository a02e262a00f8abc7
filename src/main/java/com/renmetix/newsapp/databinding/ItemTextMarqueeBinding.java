package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root; only this class can construct one.
 */
public final class ItemTextMarqueeBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemTextMarqueeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
