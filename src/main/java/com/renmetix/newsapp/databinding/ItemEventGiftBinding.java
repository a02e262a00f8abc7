/*
 * Binds an event gift item: a RelativeLayout root with a giftPic ImageView and two TextViews,
 * describe and title. Both inflate variants inflate one numeric layout value, but they look up the
 * children in different orders. The two-argument variant checks describe, giftPic, title, while
 * bind checks giftPic, describe, title. When two views are missing, the order decides which one
 * the NullPointerException names.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventGiftBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView describe;

    public final ImageView giftPic;

    public final TextView title;

    /**
     * The parameters come in the order picture, root, describe, title, which differs from the
     * field order. Both creation paths pass them this way.
     */
    public ItemEventGiftBinding(ImageView giftPic, RelativeLayout rootView, TextView describe,
            TextView title) {
        this.rootView = rootView;
        this.describe = describe;
        this.giftPic = giftPic;
        this.title = title;
    }

    /**
     * Never attaches the root; parent only helps build the layout params.
     */
    public static ItemEventGiftBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558541, parent, false);
        int id = 2131362043;
        TextView describe = ViewBindings.findChildViewById(root, 2131362043);
        if (describe != null) {
            id = 2131362203;
            ImageView giftPic = ViewBindings.findChildViewById(root, 2131362203);
            if (giftPic != null) {
                // The root is cast only after describe and giftPic are found, so a wrong root type
                // is reported only once those lookups have succeeded.
                RelativeLayout rootView = (RelativeLayout)root;
                id = 2131362928;
                TextView title = ViewBindings.findChildViewById(root, 2131362928);
                if (title != null) {
                    return new ItemEventGiftBinding(giftPic, rootView, describe, title);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches after inflation when asked, which requires parent to be non-null.
        View root = inflater.inflate(2131558541, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventGiftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // giftPic is checked first here. With both giftPic and describe absent, this path
            // names giftPic, where the two-argument inflate would name describe.
            id = 2131362203;
            ImageView giftPic = ViewBindings.findChildViewById(rootView, id);
            if (giftPic == null) {
                break missingId;
            }

            id = 2131362043;
            TextView describe = ViewBindings.findChildViewById(rootView, id);
            if (describe == null) {
                break missingId;
            }

            id = 2131362928;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemEventGiftBinding(giftPic, (RelativeLayout) rootView, describe, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
