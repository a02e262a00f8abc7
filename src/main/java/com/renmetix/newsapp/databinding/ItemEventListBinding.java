/*
 * Binds an event list item: a ConstraintLayout root with an award Button, eventDate and
 * eventDescribe TextViews, a NewsItemImageView and an eventTitle TextView. inflate builds the tree
 * from R.layout.item_event_list. bind then looks up the five children by R.id in declaration order
 * and keeps each in a public final field. The first child not found stops binding with a
 * NullPointerException naming it, so a binding never holds a null view.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public final class ItemEventListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button award;

    public final TextView eventDate;

    public final TextView eventDescribe;

    public final NewsItemImageView eventImage;

    public final TextView eventTitle;

    /**
     * After the root, the arguments follow the field order, and bind supplies them in that order.
     */
    public ItemEventListBinding(ConstraintLayout rootView, Button award, TextView eventDate,
            TextView eventDescribe, NewsItemImageView eventImage, TextView eventTitle) {
        this.rootView = rootView;
        this.award = award;
        this.eventDate = eventDate;
        this.eventDescribe = eventDescribe;
        this.eventImage = eventImage;
        this.eventTitle = eventTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event_list, parent, false);
        // Adding happens only after a detached inflate, so bind sees the layout root. parent must
        // not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The five checks share one throw through this label. For a layout lacking only
        // eventImage, id is R.id.eventImage when the break happens.
        missingId: {
            id = R.id.award;
            Button award = ViewBindings.findChildViewById(rootView, id);
            if (award == null) {
                break missingId;
            }

            id = R.id.eventDate;
            TextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.id.eventDescribe;
            TextView eventDescribe = ViewBindings.findChildViewById(rootView, id);
            if (eventDescribe == null) {
                break missingId;
            }

            id = R.id.eventImage;
            NewsItemImageView eventImage = ViewBindings.findChildViewById(rootView, id);
            if (eventImage == null) {
                break missingId;
            }

            id = R.id.eventTitle;
            TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            // The root is cast here, after all five lookups. A root that is not a ConstraintLayout
            // throws ClassCastException.
            return new ItemEventListBinding((ConstraintLayout) rootView, award, eventDate,
                    eventDescribe, eventImage, eventTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
