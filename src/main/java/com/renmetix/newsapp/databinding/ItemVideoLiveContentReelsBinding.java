/*
 * Binds the item_video_live_content_reels layout and keeps a reference to its
 * clVideoContentReelsPlayerView ConstraintLayout. Creation goes inflate, an optional attach, then
 * bind. bind requires that child and a ConstraintLayout root, and throws otherwise.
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

public final class ItemVideoLiveContentReelsBinding implements ViewBinding {
    /**
     * Final reference to the player container; the binding holds no other view.
     */
    public final ConstraintLayout clVideoContentReelsPlayerView;

    public ItemVideoLiveContentReelsBinding(ConstraintLayout layout,
            ConstraintLayout clVideoContentReelsPlayerView) {
        this.clVideoContentReelsPlayerView = clVideoContentReelsPlayerView;
    }

    @Override
    public View getRoot() {
        // The root view is not kept by this binding.
        return null;
    }

    @NonNull
    public static ItemVideoLiveContentReelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant of the overload below with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoLiveContentReelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_live_content_reels, parent, false);
        // Attachment happens after inflation, so the view passed to bind is always the layout's
        // own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoLiveContentReelsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the container ID is absent below the root, the block is left and the error names that
        // ID.
        missingId: {
            id = R.id.clVideoContentReelsPlayerView;
            ConstraintLayout clVideoContentReelsPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (clVideoContentReelsPlayerView == null) {
                break missingId;
            }

            // Throws ClassCastException before construction when the bound root is some other
            // type.
            return new ItemVideoLiveContentReelsBinding((ConstraintLayout) rootView,
                    clVideoContentReelsPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
