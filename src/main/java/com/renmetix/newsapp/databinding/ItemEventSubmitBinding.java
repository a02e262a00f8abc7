/*
 * Binds a submit row whose ConstraintLayout root contains one Button, sendBTN. inflate inflates
 * R.layout.item_event_submit and passes the result to bind. bind looks up the button by R.id and
 * throws a NullPointerException naming it when it is absent.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemEventSubmitBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button sendBTN;

    public ItemEventSubmitBinding(ConstraintLayout rootView, Button sendBTN) {
        this.rootView = rootView;
        this.sendBTN = sendBTN;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event_submit, parent, false);
        // Explicit attach after a detached inflate; a null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventSubmitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.sendBTN;
            Button sendBTN = ViewBindings.findChildViewById(rootView, id);
            if (sendBTN == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a root of any other type.
            return new ItemEventSubmitBinding((ConstraintLayout) rootView, sendBTN);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
