package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds a marquee icon and its recycler. No inflate or bind is declared here, so callers supply
 * the views.
 */
public final class ItemBaseMarqueeBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView imgMarqueeSwitcherIcon;

    public final SafeRecyclerView recyclerMarqueeSwitcher;

    public ItemBaseMarqueeBinding(RelativeLayout rootView, ImageView imgMarqueeSwitcherIcon,
            SafeRecyclerView recyclerMarqueeSwitcher) {
        this.rootView = rootView;
        this.imgMarqueeSwitcherIcon = imgMarqueeSwitcherIcon;
        this.recyclerMarqueeSwitcher = recyclerMarqueeSwitcher;
    }
}
