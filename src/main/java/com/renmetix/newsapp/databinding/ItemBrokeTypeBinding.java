/*
 * Binds an item layout made of a ConstraintLayout root and one RadioButton. Both inflate variants
 * inflate the same numeric layout value. The two-argument variant checks the button inline, and
 * the three-argument one checks it through bind. Binding fails with a NullPointerException naming
 * the resource when the RadioButton's id is not found under the root.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrokeTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RadioButton radioButton;

    public ItemBrokeTypeBinding(ConstraintLayout rootView, RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    /**
     * Leaves the root unattached in all cases; parent only supplies layout params.
     */
    public static ItemBrokeTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558533, parent, false);
        // id holds the sought value so that getResourceName below can report it if the lookup
        // returns null.
        int id = 2131362693;
        RadioButton radioButton = ViewBindings.findChildViewById(root, 2131362693);
        if (radioButton != null) {
            return new ItemBrokeTypeBinding((ConstraintLayout)root, radioButton);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrokeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrokeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the same numeric layout value as the two-argument inflate, so both paths produce
        // identical trees.
        View root = inflater.inflate(2131558533, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrokeTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = 2131362693;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // The root itself is not looked up, only cast. A root of another type throws
            // ClassCastException.
            return new ItemBrokeTypeBinding((ConstraintLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
