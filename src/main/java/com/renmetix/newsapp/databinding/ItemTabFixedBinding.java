package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root; the private constructor blocks outside construction.
 */
public final class ItemTabFixedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemTabFixedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
