package com.renmetix.newsapp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and a nested playerLayout ConstraintLayout, both stored as passed.
 */
public final class ItemVideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout playerLayout;

    public ItemVideoPlayerBinding(ConstraintLayout rootView,
            ConstraintLayout playerLayout) {
        this.rootView = rootView;
        this.playerLayout = playerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
