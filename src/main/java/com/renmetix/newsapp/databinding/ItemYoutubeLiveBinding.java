/*
 * Binds the item_youtube_live layout: a RelativeLayout root with a ConstraintLayout player
 * container and a title text inside it. The inflate overloads build the tree detached, attach it
 * on request and pass it to bind. bind finds clPlayerLayout before tvPlayerTitle and throws a
 * NullPointerException naming the first one missing.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemYoutubeLiveBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ConstraintLayout clPlayerLayout;

    public final TextView tvPlayerTitle;

    /**
     * bind passes it only non-null children and the cast root.
     */
    public ItemYoutubeLiveBinding(RelativeLayout rootView,
            ConstraintLayout clPlayerLayout, TextView tvPlayerTitle) {
        this.rootView = rootView;
        this.clPlayerLayout = clPlayerLayout;
        this.tvPlayerTitle = tvPlayerTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYoutubeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYoutubeLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The detached inflate keeps root as the RelativeLayout that bind casts.
        View root = inflater.inflate(R.layout.item_youtube_live, parent, false);
        if (attachToParent) {
            // A null parent with true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYoutubeLiveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // When the player container exists but the title does not, id has advanced to
        // R.id.tvPlayerTitle, and that name is what the exception reports.
        missingId: {
            id = R.id.clPlayerLayout;
            ConstraintLayout clPlayerLayout = ViewBindings.findChildViewById(rootView, id);
            if (clPlayerLayout == null) {
                break missingId;
            }

            id = R.id.tvPlayerTitle;
            TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemYoutubeLiveBinding((RelativeLayout) rootView, clPlayerLayout,
                    tvPlayerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
