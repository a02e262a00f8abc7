/*
 * Binds an item layout with a ConstraintLayout root holding one CustomTextInputLayout, reached
 * through the tiInput field. Both inflate paths use the same numeric layout value and look up the
 * input by one numeric id. The two-argument inflate does this inline, while the three-argument one
 * delegates to bind. A null lookup ends in a NullPointerException carrying that id's resource
 * name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.custom.CustomTextInputLayout;

public final class ItemBrokeDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CustomTextInputLayout tiInput;

    public ItemBrokeDataBinding(ConstraintLayout rootView, CustomTextInputLayout tiInput) {
        this.rootView = rootView;
        this.tiInput = tiInput;
    }

    /**
     * The root is never attached to parent; parent only informs the layout params. Unlike the
     * three-argument overload, this one does not go through bind.
     */
    public static ItemBrokeDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558531, parent, false);
        // id is set before the lookup so that the failure message can name the single required
        // view.
        int id = 2131362924;
        CustomTextInputLayout tiInput = ViewBindings.findChildViewById(root, 2131362924);
        if (tiInput != null) {
            return new ItemBrokeDataBinding((ConstraintLayout)root, tiInput);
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
    public static ItemBrokeDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrokeDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added explicitly when attachToParent is true.
        // That case requires parent to be non-null.
        View root = inflater.inflate(2131558531, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrokeDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = 2131362924;
            CustomTextInputLayout tiInput = ViewBindings.findChildViewById(rootView, id);
            if (tiInput == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemBrokeDataBinding((ConstraintLayout) rootView, tiInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
