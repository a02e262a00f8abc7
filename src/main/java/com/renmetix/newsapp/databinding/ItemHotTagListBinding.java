/*
 * Binds a hot tag list item: a ConstraintLayout root with a hotTagListView LinearLayout and an
 * imgHotTagListIcon ImageView. inflate inflates R.layout.item_hot_tag_list and passes it to bind.
 * bind looks up the list container and then the icon by R.id. If either is missing, bind throws a
 * NullPointerException naming the first absent view.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemHotTagListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout hotTagListView;

    public final ImageView imgHotTagListIcon;

    public ItemHotTagListBinding(ConstraintLayout rootView, LinearLayout hotTagListView,
            ImageView imgHotTagListIcon) {
        this.rootView = rootView;
        this.hotTagListView = hotTagListView;
        this.imgHotTagListIcon = imgHotTagListIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTagListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, which leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hot_tag_list, parent, false);
        // A detached inflate followed by an optional addView. parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTagListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The container is checked first, so with both views missing the message names
            // hotTagListView.
            id = R.id.hotTagListView;
            LinearLayout hotTagListView = ViewBindings.findChildViewById(rootView, id);
            if (hotTagListView == null) {
                break missingId;
            }

            id = R.id.imgHotTagListIcon;
            ImageView imgHotTagListIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgHotTagListIcon == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException for any root that is not a
            // ConstraintLayout.
            return new ItemHotTagListBinding((ConstraintLayout) rootView, hotTagListView,
                    imgHotTagListIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
