package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class NotificationMemberBinding implements ViewBinding {
    private final FrameLayout rootView;

    private NotificationMemberBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
