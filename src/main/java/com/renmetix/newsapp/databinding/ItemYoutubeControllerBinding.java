package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root; only this class can call the constructor.
 */
public final class ItemYoutubeControllerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemYoutubeControllerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
