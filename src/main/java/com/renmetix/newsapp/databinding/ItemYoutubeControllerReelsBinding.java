package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root; the private constructor keeps construction inside this class.
 */
public final class ItemYoutubeControllerReelsBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemYoutubeControllerReelsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
