/*
 * Holds a direct reference to the title text of the item_setting_default row so callers can set it
 * without searching the tree again. Every factory inflates the layout detached, finds the title
 * inside the RelativeLayout root and wraps both in an immutable holder. If the title is absent,
 * construction stops with a NullPointerException that names the missing resource.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemSettingDefaultBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView title;

    public ItemSettingDefaultBinding(RelativeLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorter factory that takes a parent only for layout parameters and never attaches the row,
     * so the caller must add getRoot() to a container itself. It repeats the title lookup inline
     * instead of calling bind.
     */
    public static ItemSettingDefaultBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent) {
        // With attachToRoot false the inflater returns the row's own root, which the
        // RelativeLayout cast below relies on.
        View root = inflater.inflate(R.layout.item_setting_default, parent, false);
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return new ItemSettingDefaultBinding((RelativeLayout) root, title);
    }

    @NonNull
    public static ItemSettingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_default, parent, false);
        // When attachToParent is true, a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingDefaultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID of the lookup in progress, so breaking out reports exactly the
        // view that was not found.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSettingDefaultBinding((RelativeLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
