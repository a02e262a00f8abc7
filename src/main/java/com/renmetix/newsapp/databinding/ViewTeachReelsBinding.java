package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Exposes a MaterialCardView, a ConstraintLayout and three ImageViews, all final. The three
 * ImageView arguments share a type, so swapping any of them compiles without error.
 */
public final class ViewTeachReelsBinding implements ViewBinding {
    public final MaterialCardView cardViewReelsTeachTrue;

    public final ConstraintLayout clTeachLiveLayout;

    public final ImageView imageView;

    public final ImageView imgReelsTeachArrow;

    public final ImageView imgReelsTeachGesture;

    public ViewTeachReelsBinding(MaterialCardView cardViewReelsTeachTrue,
            ConstraintLayout clTeachLiveLayout, ImageView imageView,
            ImageView imgReelsTeachArrow, ImageView imgReelsTeachGesture) {
        this.cardViewReelsTeachTrue = cardViewReelsTeachTrue;
        this.clTeachLiveLayout = clTeachLiveLayout;
        this.imageView = imageView;
        this.imgReelsTeachArrow = imgReelsTeachArrow;
        this.imgReelsTeachGesture = imgReelsTeachGesture;
    }

    @Override
    public View getRoot() {
        // The root view is not kept by this binding.
        return null;
    }
}
