/*
 * Wraps a list ad layout, a RelativeLayout root with no bound children, and exposes only getRoot.
 * The inflate methods inflate R.layout.item_list_ad and pass the root to bind, which null-checks
 * it and casts it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemListAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemListAdBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. Adding to parent, if asked, comes next and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_list_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListAdBinding bind(@NonNull View rootView) {
        // Casting null would succeed without error, so this check keeps the stored root non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemListAdBinding((RelativeLayout) rootView);
    }
}
