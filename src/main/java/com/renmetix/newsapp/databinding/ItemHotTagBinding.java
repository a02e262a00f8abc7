/*
 * Binds a hot tag item: a ConstraintLayout root with an imgHotTagIcon ImageView and a tvHotTag
 * TextView. inflate inflates R.layout.item_hot_tag, and bind resolves the icon and then the text
 * by R.id. A missing view makes bind throw a NullPointerException naming the first one not found.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemHotTagBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgHotTagIcon;

    public final TextView tvHotTag;

    /**
     * The order is icon, text, root, which differs from the field order; bind follows it.
     */
    public ItemHotTagBinding(ImageView imgHotTagIcon, TextView tvHotTag, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imgHotTagIcon = imgHotTagIcon;
        this.tvHotTag = tvHotTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTagBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hot_tag, parent, false);
        // Attaches after inflation; true with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTagBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.imgHotTagIcon;
            ImageView imgHotTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgHotTagIcon == null) {
                break missingId;
            }

            // This step is reached only if the icon exists. If the text is missing, this id is the
            // one reported.
            id = R.id.tvHotTag;
            TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
            if (tvHotTag == null) {
                break missingId;
            }

            return new ItemHotTagBinding(imgHotTagIcon, tvHotTag, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
