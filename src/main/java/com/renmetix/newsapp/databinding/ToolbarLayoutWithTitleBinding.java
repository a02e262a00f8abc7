/*
 * Binds the toolbar_layout_with_title layout, whose root is a Toolbar containing an avatar image,
 * a toolbar_card CardView and a title text. bind casts the root, then checks the three children in
 * order and throws a NullPointerException naming the first one missing. The holder keeps the
 * Toolbar, avatar and title. The inflate overloads create the tree detached, attach on request and
 * call bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ToolbarLayoutWithTitleBinding implements ViewBinding {
    public final Toolbar toolbar;

    public final ImageView toolbarAvatar;

    public final TextView toolbarTitle;

    /**
     * Parameters arrive as avatar, title, Toolbar.
     */
    public ToolbarLayoutWithTitleBinding(ImageView toolbarAvatar,
            TextView toolbarTitle, Toolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbarAvatar = toolbarAvatar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public Toolbar getRoot() {
        return toolbar;
    }

    public static ToolbarLayoutWithTitleBinding bind(View rootView) {
        // Cast before any lookup, so a wrong root type fails with ClassCastException first.
        Toolbar toolbar = (Toolbar) rootView;
        // Each step throws at once. With the avatar present and toolbar_card absent, the message
        // names toolbar_card, and toolbar_title is never looked up.
        int id = R.id.toolbar_avatar;
        ImageView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
        if (toolbarAvatar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.toolbar_card;
        CardView toolbarCard = ViewBindings.findChildViewById(rootView, id);
        if (toolbarCard == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.toolbar_title;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarLayoutWithTitleBinding(toolbarAvatar, toolbarTitle, toolbar);
    }

    @NonNull
    public static ToolbarLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate, so root is the Toolbar that bind casts.
        View root = inflater.inflate(R.layout.toolbar_layout_with_title, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
