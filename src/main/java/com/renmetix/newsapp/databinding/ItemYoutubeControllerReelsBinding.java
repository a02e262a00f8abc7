/*
 * Carries only the FrameLayout root of item_youtube_controller_reels, with no child lookups, so
 * binding succeeds for any FrameLayout. Creation flows inflate, an optional attach, then bind.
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

public final class ItemYoutubeControllerReelsBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Reachable only through bind, which has already checked the root.
     */
    private ItemYoutubeControllerReelsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYoutubeControllerReelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYoutubeControllerReelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_youtube_controller_reels, parent, false);
        // Attaching is a separate step after a detached inflate, so root is never the parent; true
        // with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYoutubeControllerReelsBinding bind(@NonNull View rootView) {
        // Rejects null by name before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemYoutubeControllerReelsBinding((FrameLayout) rootView);
    }
}
