package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventPolicyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView policy;

    public ItemEventPolicyBinding(ImageView icon, TextView policy, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.icon = icon;
        this.policy = policy;
    }

    /**
     * Binds an already inflated view. Four children must be present, but only icon and policy are
     * kept; the other two lookups only decide success.
     */
    public static ItemEventPolicyBinding bind(View rootView) {
        int id = 2131362231;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131362231);
        if (icon != null) {
            id = 2131362657;
            TextView policy = ViewBindings.findChildViewById(rootView, 2131362657);
            if (policy != null) {
                id = 2131362658;
                TextView policy1 = ViewBindings.findChildViewById(rootView, 2131362658);
                if (policy1 != null) {
                    // Checked last. A root without this RelativeLayout fails the bind even when
                    // icon and both policy texts exist.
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
}
