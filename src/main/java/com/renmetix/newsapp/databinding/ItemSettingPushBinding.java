package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with the push arrow, setting and title views. They are stored
 * exactly as passed in, and nothing here checks them for null.
 */
public final class ItemSettingPushBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgPushRightArrow;

    public final TextView tvPushSetting;

    public final TextView tvPushTitle;

    public ItemSettingPushBinding(ConstraintLayout rootView,
            ImageView imgPushRightArrow, TextView tvPushSetting,
            TextView tvPushTitle) {
        this.rootView = rootView;
        this.imgPushRightArrow = imgPushRightArrow;
        this.tvPushSetting = tvPushSetting;
        this.tvPushTitle = tvPushTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
