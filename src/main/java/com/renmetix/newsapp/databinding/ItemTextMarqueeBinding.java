/*
 * Wraps the item_text_marquee layout by its LinearLayout root alone, since no inner view is
 * referenced. Creation runs inflate, an optional attach, then bind, and the holder never changes
 * after construction.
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

public final class ItemTextMarqueeBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Kept private so every instance passes through bind's null and type checks.
     */
    private ItemTextMarqueeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextMarqueeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_marquee, parent, false);
        // The flag is applied here, after a detached inflate, so getRoot always returns the row
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextMarqueeBinding bind(@NonNull View rootView) {
        // Fails with the message rootView for null input.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTextMarqueeBinding((LinearLayout) rootView);
    }
}
