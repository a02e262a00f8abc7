package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHotTagBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgHotTagIcon;

    public final TextView tvHotTag;

    /**
     * The constructor takes rootView last, after the icon and text, unlike the field order.
     */
    public ItemHotTagBinding(ImageView imgHotTagIcon, TextView tvHotTag, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imgHotTagIcon = imgHotTagIcon;
        this.tvHotTag = tvHotTag;
    }
}
