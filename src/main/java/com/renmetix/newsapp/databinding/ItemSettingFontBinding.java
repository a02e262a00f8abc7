package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with its arrow, title and font-setting views. The constructor
 * stores them as given, with no lookup or null check.
 */
public final class ItemSettingFontBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconRightArrow;

    public final TextView title;

    public final TextView userFontSetting;

    public ItemSettingFontBinding(ConstraintLayout rootView,
            ImageView iconRightArrow, TextView title,
            TextView userFontSetting) {
        this.rootView = rootView;
        this.iconRightArrow = iconRightArrow;
        this.title = title;
        this.userFontSetting = userFontSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
