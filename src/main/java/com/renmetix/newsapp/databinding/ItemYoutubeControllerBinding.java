/*
 * Binds the item_youtube_controller layout by its FrameLayout root alone; no inner views are
 * referenced. The inflate overloads create the tree detached, attach it to a parent when asked,
 * and pass it to bind. bind checks for null and casts.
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

public final class ItemYoutubeControllerBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Private, so only bind creates instances.
     */
    private ItemYoutubeControllerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYoutubeControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYoutubeControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_youtube_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYoutubeControllerBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with the message rootView; a root that is not a
        // FrameLayout throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemYoutubeControllerBinding((FrameLayout) rootView);
    }
}
