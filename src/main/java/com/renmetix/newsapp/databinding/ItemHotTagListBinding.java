package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a hot tag list: hotTagListView is a LinearLayout container beside an icon. No factory
 * method is declared.
 */
public final class ItemHotTagListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout hotTagListView;

    public final ImageView imgHotTagListIcon;

    public ItemHotTagListBinding(ConstraintLayout rootView, LinearLayout hotTagListView,
            ImageView imgHotTagListIcon) {
        this.rootView = rootView;
        this.hotTagListView = hotTagListView;
        this.imgHotTagListIcon = imgHotTagListIcon;
    }
}
