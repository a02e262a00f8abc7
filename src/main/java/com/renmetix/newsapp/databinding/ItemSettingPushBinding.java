/*
 * Binds the item_setting_push row, exposing its right-arrow image and its two text views under a
 * ConstraintLayout root. Callers either inflate a fresh row, which flows straight into bind, or
 * call bind on a view they already hold. Both paths end with every field non-null, or with a
 * NullPointerException naming the first missing child.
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

public final class ItemSettingPushBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgPushRightArrow;

    public final TextView tvPushSetting;

    public final TextView tvPushTitle;

    public ItemSettingPushBinding(ConstraintLayout rootView,
            ImageView imgPushRightArrow, TextView tvPushSetting,
            TextView tvPushTitle) {
        this.rootView = rootView;
        this.imgPushRightArrow = imgPushRightArrow;
        this.tvPushSetting = tvPushSetting;
        this.tvPushTitle = tvPushTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload equal to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_push, parent, false);
        // Only here is the new row put into the parent. The inflate call itself never attaches, so
        // the returned binding's root is always the row and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingPushBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out skips the constructor and reaches the shared error path with id set to the
        // failed lookup, so one message builder serves all three children.
        missingId: {
            id = R.id.imgPushRightArrow;
            ImageView imgPushRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgPushRightArrow == null) {
                break missingId;
            }

            id = R.id.tvPushSetting;
            TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvPushSetting == null) {
                break missingId;
            }

            id = R.id.tvPushTitle;
            TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPushTitle == null) {
                break missingId;
            }

            // Constructor arguments run root, arrow, setting text, title, matching the field
            // declarations.
            return new ItemSettingPushBinding((ConstraintLayout) rootView, imgPushRightArrow,
                    tvPushSetting, tvPushTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
