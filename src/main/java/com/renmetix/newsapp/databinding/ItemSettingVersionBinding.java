package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with two TextViews, version and versionTitle, stored as passed
 * without checks.
 */
public final class ItemSettingVersionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView version;

    public final TextView versionTitle;

    public ItemSettingVersionBinding(ConstraintLayout rootView,
            TextView version, TextView versionTitle) {
        this.rootView = rootView;
        this.version = version;
        this.versionTitle = versionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
