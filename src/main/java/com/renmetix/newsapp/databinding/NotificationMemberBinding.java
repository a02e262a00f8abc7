/*
 * Holds only the FrameLayout root of notification_member, with no child lookups. The inflate
 * overloads build the tree detached, attach it to a parent if asked, and call bind. bind rejects
 * null and casts the root.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class NotificationMemberBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Private, so instances exist only after bind's checks.
     */
    private NotificationMemberBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_member, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationMemberBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, since casting null
        // does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NotificationMemberBinding((FrameLayout) rootView);
    }
}
