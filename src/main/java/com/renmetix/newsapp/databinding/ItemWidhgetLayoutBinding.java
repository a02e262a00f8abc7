/*
 * Wraps the item_widhget_layout container: a ConstraintLayout root holding a SafeRecyclerView.
 * Inflating builds the tree detached, adds it to a parent on request, then binds it. bind fails
 * with a NullPointerException naming recyclerWidgetView if the list is absent.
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

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemWidhgetLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The list found under the root by R.id.recyclerWidgetView; it must be of the SafeRecyclerView
     * class for the assignment in bind to pass.
     */
    public final SafeRecyclerView recyclerWidgetView;

    public ItemWidhgetLayoutBinding(ConstraintLayout rootView,
            SafeRecyclerView recyclerWidgetView) {
        this.rootView = rootView;
        this.recyclerWidgetView = recyclerWidgetView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidhgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidhgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widhget_layout, parent, false);
        // With true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidhgetLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is only one lookup, so any failure reported here concerns recyclerWidgetView.
        missingId: {
            id = R.id.recyclerWidgetView;
            SafeRecyclerView recyclerWidgetView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerWidgetView == null) {
                break missingId;
            }

            // Casts the root, which throws ClassCastException for anything but a ConstraintLayout.
            return new ItemWidhgetLayoutBinding((ConstraintLayout) rootView, recyclerWidgetView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
