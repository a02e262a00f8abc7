/*
 * Binds a layout whose RelativeLayout root contains one RelativeLayout child, dfpBigAdLayout. Both
 * inflate variants inflate the same numeric layout value and find the child by one numeric id.
 * Only the three-argument variant goes through bind. If the child is absent, binding throws a
 * NullPointerException holding its resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDfpBigAdBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout dfpBigAdLayout;

    public ItemDfpBigAdBinding(RelativeLayout rootView, RelativeLayout dfpBigAdLayout) {
        this.rootView = rootView;
        this.dfpBigAdLayout = dfpBigAdLayout;
    }

    /**
     * The root always stays detached from parent, and the child lookup is done inline.
     */
    public static ItemDfpBigAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558539, parent, false);
        // The id is kept in a variable so that the failure path can resolve it to a name.
        int id = 2131362051;
        RelativeLayout dfpBigAdLayout = ViewBindings.findChildViewById(root, 2131362051);
        if (dfpBigAdLayout != null) {
            return new ItemDfpBigAdBinding((RelativeLayout)root, dfpBigAdLayout);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDfpBigAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDfpBigAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds the root to parent after inflation, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(2131558539, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDfpBigAdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = 2131362051;
            RelativeLayout dfpBigAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (dfpBigAdLayout == null) {
                break missingId;
            }

            // The outer root is cast and the inner one is looked up; both must be RelativeLayouts.
            return new ItemDfpBigAdBinding((RelativeLayout) rootView, dfpBigAdLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
