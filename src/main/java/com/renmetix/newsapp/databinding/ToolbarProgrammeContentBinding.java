package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a Toolbar holding back and share ImageViews and a title TextView. getRoot returns
 * that Toolbar, and the constructor alone sets the fields.
 */
public final class ToolbarProgrammeContentBinding implements ViewBinding {
    public final Toolbar rootView;

    public final ImageView imgProgrammeContentBack;

    public final ImageView imgProgrammeContentShare;

    public final TextView tvProgrammeContentTitle;

    public ToolbarProgrammeContentBinding(Toolbar rootView,
            ImageView imgProgrammeContentBack,
            ImageView imgProgrammeContentShare,
            TextView tvProgrammeContentTitle) {
        this.rootView = rootView;
        this.imgProgrammeContentBack = imgProgrammeContentBack;
        this.imgProgrammeContentShare = imgProgrammeContentShare;
        this.tvProgrammeContentTitle = tvProgrammeContentTitle;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }
}
