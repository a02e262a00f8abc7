/*
 * Wraps the item_video_player layout with its ConstraintLayout root and the playerLayout container
 * inside it. Inflating builds the tree detached, adds it to a parent on request and binds it. bind
 * fails with a NullPointerException naming playerLayout if that child is missing.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemVideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Child container found by R.id.playerLayout in bind.
     */
    public final ConstraintLayout playerLayout;

    public ItemVideoPlayerBinding(ConstraintLayout rootView,
            ConstraintLayout playerLayout) {
        this.rootView = rootView;
        this.playerLayout = playerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps root as the layout's own view, which bind casts below.
        View root = inflater.inflate(R.layout.item_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // This is the single required child. When it is missing, id is R.id.playerLayout and the
        // shared error path reports it.
        missingId: {
            id = R.id.playerLayout;
            ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            // Both fields come from the same tree: the cast root and the child found under it.
            return new ItemVideoPlayerBinding((ConstraintLayout) rootView, playerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
