/*
 * Binds a row layout whose ConstraintLayout root holds the iconRightArrow ImageView and a title
 * TextView. inflate builds the tree from R.layout.item_broke_data_select. bind then resolves the
 * arrow and then the title by id, and fails with a NullPointerException that names the first one
 * missing.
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

public final class ItemBrokeDataSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconRightArrow;

    public final TextView title;

    /**
     * The parameter order is arrow, title, root, which differs from the field order. bind passes
     * its arguments in this order, and any direct caller must do the same.
     */
    public ItemBrokeDataSelectBinding(ImageView iconRightArrow, TextView title,
            ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconRightArrow = iconRightArrow;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrokeDataSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the result is a free-standing
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrokeDataSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_broke_data_select, parent, false);
        // The root is attached only after inflating with attachToRoot false. Passing true with a
        // null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrokeDataSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iconRightArrow;
            ImageView iconRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconRightArrow == null) {
                break missingId;
            }

            // This step is reached only when the arrow was found; id now names the title for the
            // error path.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemBrokeDataSelectBinding(iconRightArrow, title,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
