package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * The Toolbar itself is the root, so getRoot returns projectToolbar.
 */
public final class ItemTitleAndShareToolbarBinding implements ViewBinding {
    public final ImageView imgToolbarShare;

    public final Toolbar projectToolbar;

    public final TextView tvToolbarTitle;

    /**
     * Argument order differs from field order: the title comes before the toolbar.
     */
    public ItemTitleAndShareToolbarBinding(ImageView imgToolbarShare,
            TextView tvToolbarTitle, Toolbar projectToolbar) {
        this.imgToolbarShare = imgToolbarShare;
        this.projectToolbar = projectToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    public Toolbar getRoot() {
        return projectToolbar;
    }
}
