package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class NewsListWidgetBinding implements ViewBinding {
    private final FrameLayout rootView;

    private NewsListWidgetBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
