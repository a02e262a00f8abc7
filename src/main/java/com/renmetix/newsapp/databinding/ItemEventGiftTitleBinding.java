/*
 * Binds an event gift title row: a ConstraintLayout root with a giftTitle TextView and an icon
 * ImageView. Both inflate variants inflate the same numeric layout value. The two-argument variant
 * looks up giftTitle and then icon inline, while bind looks up icon and then giftTitle. Either
 * path throws a NullPointerException naming the first missing view it meets.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventGiftTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView giftTitle;

    public final ImageView icon;

    /**
     * The arguments go icon, title, root, not in field order; callers must follow this signature.
     */
    public ItemEventGiftTitleBinding(ImageView icon, TextView giftTitle,
            ConstraintLayout rootView) {
        this.rootView = rootView;
        this.giftTitle = giftTitle;
        this.icon = icon;
    }

    /**
     * Inflates detached and does the lookups inline instead of through bind.
     */
    public static ItemEventGiftTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558542, parent, false);
        // If giftTitle is found but icon is not, id has been moved to the icon's value by the time
        // of the throw.
        int id = 2131362204;
        TextView giftTitle = ViewBindings.findChildViewById(root, 2131362204);
        if (giftTitle != null) {
            id = 2131362231;
            ImageView icon = ViewBindings.findChildViewById(root, 2131362231);
            if (icon != null) {
                return new ItemEventGiftTitleBinding(icon, giftTitle, (ConstraintLayout)root);
            }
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
    public static ItemEventGiftTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventGiftTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. The explicit add below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131558542, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventGiftTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The icon is checked first here, the reverse of the two-argument inflate. With both
            // views missing, the two paths therefore report different names.
            id = 2131362231;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362204;
            TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftTitle == null) {
                break missingId;
            }

            return new ItemEventGiftTitleBinding(icon, giftTitle, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
