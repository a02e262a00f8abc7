package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBrokeDataSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconRightArrow;

    public final TextView title;

    /**
     * rootView comes last here, unlike the field order; callers must pass arrow, title, then root.
     */
    public ItemBrokeDataSelectBinding(ImageView iconRightArrow, TextView title,
            ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconRightArrow = iconRightArrow;
        this.title = title;
    }
}
