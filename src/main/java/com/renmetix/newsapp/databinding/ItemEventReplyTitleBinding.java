package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
     * Inflates a title-only row unattached to parent. The root must be a ConstraintLayout.
     */
    public static ItemEventReplyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558546, parent, false);
        int id = 2131362928;
        TextView title = ViewBindings.findChildViewById(root, 2131362928);
        if (title != null) {
            return new ItemEventReplyTitleBinding((ConstraintLayout)root, title);
        }
        // Reached only when the title view is absent. Its resource name goes into the message, and
        // null is returned afterwards.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
