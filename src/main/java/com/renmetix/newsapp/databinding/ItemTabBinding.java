package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root; only this class can call the constructor.
 */
public final class ItemTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemTabBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
