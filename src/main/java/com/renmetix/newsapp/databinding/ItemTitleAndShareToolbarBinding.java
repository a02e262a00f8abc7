/*
 * Binds the item_title_and_share_toolbar layout, whose root is itself a Toolbar holding a share
 * image and a title text. The Toolbar is stored as projectToolbar and returned by getRoot, while
 * bind looks up only the two children. A missing child stops construction with a
 * NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemTitleAndShareToolbarBinding implements ViewBinding {
    public final ImageView imgToolbarShare;

    public final Toolbar projectToolbar;

    public final TextView tvToolbarTitle;

    /**
     * Parameter order differs from field order: image, title, then the Toolbar root.
     */
    public ItemTitleAndShareToolbarBinding(ImageView imgToolbarShare,
            TextView tvToolbarTitle, Toolbar projectToolbar) {
        this.imgToolbarShare = imgToolbarShare;
        this.projectToolbar = projectToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Returns the Toolbar stored from the cast in bind, which is the inflated root.
     */
    @Override
    public Toolbar getRoot() {
        return projectToolbar;
    }

    @NonNull
    public static ItemTitleAndShareToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleAndShareToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_title_and_share_toolbar, parent, false);
        // Attaches only when asked; a null parent with true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleAndShareToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks imgToolbarShare before tvToolbarTitle, so when both are absent the message names
        // the share image.
        missingId: {
            id = R.id.imgToolbarShare;
            ImageView imgToolbarShare = ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarShare == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root view itself becomes projectToolbar through this cast, which throws
            // ClassCastException if it is not an appcompat Toolbar.
            return new ItemTitleAndShareToolbarBinding(imgToolbarShare, tvToolbarTitle,
                    (Toolbar) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
