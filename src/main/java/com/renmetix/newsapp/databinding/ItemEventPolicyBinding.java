/*
 * Binds an event policy item with a ConstraintLayout root, an icon ImageView and a policy
 * TextView. There is one bind method, and both inflate overloads reach it. It looks up four
 * children by numeric id: the icon, the policy text, a second TextView and a RelativeLayout. All
 * four must exist or a NullPointerException names the first one missing, yet only icon and policy
 * are passed to the constructor.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemEventPolicyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView policy;

    /**
     * The parameter order is icon, policy, root, which differs from the field order.
     */
    public ItemEventPolicyBinding(ImageView icon, TextView policy, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.icon = icon;
        this.policy = policy;
    }

    /**
     * Unlike the bind methods of the other bindings, this one has no annotations and uses nested
     * checks. id still tracks the current lookup for the error message.
     */
    public static ItemEventPolicyBinding bind(View rootView) {
        int id = 2131362231;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131362231);
        if (icon != null) {
            id = 2131362657;
            TextView policy = ViewBindings.findChildViewById(rootView, 2131362657);
            if (policy != null) {
                id = 2131362658;
                // This view and the RelativeLayout below are checked only for presence; neither is
                // stored in a field.
                TextView policy1 = ViewBindings.findChildViewById(rootView, 2131362658);
                if (policy1 != null) {
                    id = 2131362717;
                    RelativeLayout relayout = ViewBindings.findChildViewById(rootView, 2131362717);
                    if (relayout != null) {
                        return new ItemEventPolicyBinding(icon, policy, (ConstraintLayout)rootView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then attached on request. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_event_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
