/*
 * Wraps a hot event tab layout, a FrameLayout root with no bound children, and exposes only
 * getRoot. The inflate methods inflate R.layout.item_hot_event_tab and hand the root to bind,
 * which null-checks it and casts it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemHotEventTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemHotEventTabBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotEventTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotEventTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. Attaching, if asked, follows and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_hot_event_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotEventTabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException results if the root is not a FrameLayout.
        return new ItemHotEventTabBinding((FrameLayout) rootView);
    }
}
