/*
 * Binds a channel item layout: a ConstraintLayout root with a dividerTop View, an interval
 * ConstraintLayout and a SafeRecyclerView. Both inflate forms use one numeric layout value. They
 * resolve the three children by numeric id in the fixed order divider, interval, recycler. Either
 * path stops at the first null lookup and throws a NullPointerException whose message holds that
 * view's resource name, so once constructed the fields are never null.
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

import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemChannelViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View dividerTop;

    public final ConstraintLayout interval;

    public final SafeRecyclerView recyclerView;

    public ItemChannelViewBinding(ConstraintLayout rootView, View dividerTop,
            ConstraintLayout interval, SafeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.interval = interval;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates without attaching and checks the children inline, nesting one if per view instead
     * of delegating to bind.
     */
    public static ItemChannelViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558535, parent, false);
        // id is advanced just before each lookup. Tracing a layout that has the divider and
        // interval but no recycler, id ends at the third value and the message names the recycler.
        int id = 2131362071;
        View dividerTop = ViewBindings.findChildViewById(root, 2131362071);
        if (dividerTop != null) {
            id = 2131362362;
            ConstraintLayout interval = ViewBindings.findChildViewById(root, 2131362362);
            if (interval != null) {
                id = 2131362709;
                SafeRecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131362709);
                if (recyclerView != null) {
                    return new ItemChannelViewBinding((ConstraintLayout)root, dividerTop, interval, recyclerView);
                }
            }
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
    public static ItemChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent controls an explicit addView after inflation, so bind always receives the
        // inflated root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131558535, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup break to the one shared throw below instead
        // of repeating it three times.
        missingId: {
            id = 2131362071;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131362362;
            ConstraintLayout interval = ViewBindings.findChildViewById(rootView, id);
            if (interval == null) {
                break missingId;
            }

            id = 2131362709;
            SafeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here.
            return new ItemChannelViewBinding((ConstraintLayout) rootView, dividerTop, interval,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
