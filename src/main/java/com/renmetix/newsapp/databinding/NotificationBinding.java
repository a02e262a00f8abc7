/*
 * Wraps the notification layout by its LinearLayout root alone, since no inner view is referenced.
 * Creation runs a detached inflate, an optional attach, then bind.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class NotificationBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Private; bind is the only way in.
     */
    private NotificationBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification, parent, false);
        if (attachToParent) {
            // Adds after inflation, so getRoot returns the row even when it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBinding bind(@NonNull View rootView) {
        // Throws NullPointerException labelled rootView for null, and ClassCastException below for
        // a root that is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NotificationBinding((LinearLayout) rootView);
    }
}
