/*
 * Binds an event contact row: a ConstraintLayout root with a hint TextView, a SearchEditText input
 * and a title TextView. inflate inflates R.layout.item_event_contact and passes it to bind. bind
 * looks up hint, input and title by R.id in that order and stores them. A missing view ends
 * binding with a NullPointerException that names it.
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

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SearchEditText;

public final class ItemEventContactBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView hint;

    public final SearchEditText input;

    public final TextView title;

    public ItemEventContactBinding(ConstraintLayout rootView, TextView hint, SearchEditText input,
            TextView title) {
        this.rootView = rootView;
        this.hint = hint;
        this.input = input;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event_contact, parent, false);
        // Explicit addView after a detached inflate. A null parent combined with true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventContactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // This step is reached only when hint exists; id now refers to input for the error
            // message.
            id = R.id.input;
            SearchEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, the cast throws after all lookups have
            // passed.
            return new ItemEventContactBinding((ConstraintLayout) rootView, hint, input, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
