package com.renmetix.newsapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes one view, clVideoContentReelsPlayerView, a ConstraintLayout. It is the only view this
 * binding gives callers.
 */
public final class ItemVideoContentReelsBinding implements ViewBinding {
    public final ConstraintLayout clVideoContentReelsPlayerView;

    public ItemVideoContentReelsBinding(ConstraintLayout layout,
            ConstraintLayout clVideoContentReelsPlayerView) {
        this.clVideoContentReelsPlayerView = clVideoContentReelsPlayerView;
    }

    @Override
    public View getRoot() {
        // The root view is not kept by this binding.
        return null;
    }
}
