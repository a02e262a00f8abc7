/*
 * Wraps a lattice carousel layout whose LinearLayout root has no bound children, and exposes only
 * getRoot. Inflation uses R.layout.item_lattice_carousel and then bind, which rejects a null root
 * and casts it to LinearLayout.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemLatticeCarouselBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is private and is reached only through bind.
     */
    private ItemLatticeCarouselBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatticeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatticeCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lattice_carousel, parent, false);
        // Attachment is a separate step after the detached inflation, and it needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatticeCarouselBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new ItemLatticeCarouselBinding((LinearLayout) rootView);
    }
}
