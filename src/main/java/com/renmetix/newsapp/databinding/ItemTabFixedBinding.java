/*
 * Carries only the LinearLayout root of item_tab_fixed. No children are looked up, so binding
 * succeeds for any LinearLayout. The inflate overloads build the tree detached, add it to a parent
 * on request, then pass it to bind.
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

public final class ItemTabFixedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemTabFixedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabFixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabFixedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab_fixed, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabFixedBinding bind(@NonNull View rootView) {
        // Null is rejected by name before the cast, which throws ClassCastException for other view
        // types.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTabFixedBinding((LinearLayout) rootView);
    }
}
