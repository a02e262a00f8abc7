/*
 * Binds a reply title row: a ConstraintLayout root with one TextView, title. Both inflate variants
 * inflate the same numeric layout value and find title by one numeric id. Only the three-argument
 * variant goes through bind. Without that view, binding throws a NullPointerException carrying its
 * resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventReplyTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView title;

    public ItemEventReplyTitleBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    /**
     * Leaves the root detached whatever the parent, and performs its single lookup inline.
     */
    public static ItemEventReplyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558546, parent, false);
        // This is the same id value that bind uses, so both paths require the same child.
        int id = 2131362928;
        TextView title = ViewBindings.findChildViewById(root, 2131362928);
        if (title != null) {
            return new ItemEventReplyTitleBinding((ConstraintLayout)root, title);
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
    public static ItemEventReplyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventReplyTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the same layout value as the two-argument inflate. Attachment, when asked, follows
        // as a separate addView.
        View root = inflater.inflate(2131558546, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventReplyTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = 2131362928;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only the root cast remains, and a root that is not a ConstraintLayout throws here.
            return new ItemEventReplyTitleBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
