/*
 * Wraps a layout that has no bound child views and exposes only its root, as a plain View.
 * Inflation goes through the three-argument inflate, which hands the root to bind. bind rejects a
 * null root and otherwise needs no cast and no lookup.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemBottomSpaceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The constructor is private, so instances come only from bind or the inflate methods.
     */
    private ItemBottomSpaceBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomSpaceBinding bind(@NonNull View rootView) {
        // This check is explicit because, with no child lookups and no cast, nothing else here
        // would reject a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBottomSpaceBinding(rootView);
    }
}
