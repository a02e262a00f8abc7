package com.renmetix.newsapp.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and one ImageView, tutorImg, stored as passed.
 */
public final class ViewPagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView tutorImg;

    public ViewPagerBinding(ConstraintLayout rootView, ImageView tutorImg) {
        this.rootView = rootView;
        this.tutorImg = tutorImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
