package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root; the private constructor keeps construction inside this class.
 */
public final class ItemYoutubeControllerReelsFullscreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemYoutubeControllerReelsFullscreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
