/*
 * Gives typed access to the arrow icon, title and font-setting label of the item_setting_font row,
 * whose root is a ConstraintLayout. The inflate overloads build the tree detached, optionally add
 * it to a parent, then pass it to bind. bind finds the three children in a fixed order and stops
 * at the first one absent.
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

public final class ItemSettingFontBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconRightArrow;

    public final TextView title;

    public final TextView userFontSetting;

    public ItemSettingFontBinding(ConstraintLayout rootView,
            ImageView iconRightArrow, TextView title,
            TextView userFontSetting) {
        this.rootView = rootView;
        this.iconRightArrow = iconRightArrow;
        this.title = title;
        this.userFontSetting = userFontSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingFontBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout parameters until someone
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_font, parent, false);
        // Attaching by hand after a detached inflate keeps root as the ConstraintLayout itself;
        // true with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingFontBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run iconRightArrow, title, userFontSetting. If the arrow exists but title does
        // not, id still equals R.id.title when the block is left, so the exception names that
        // resource.
        missingId: {
            id = R.id.iconRightArrow;
            ImageView iconRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconRightArrow == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.userFontSetting;
            TextView userFontSetting = ViewBindings.findChildViewById(rootView, id);
            if (userFontSetting == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view passed to bind is not a
            // ConstraintLayout.
            return new ItemSettingFontBinding((ConstraintLayout) rootView, iconRightArrow, title,
                    userFontSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
