package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds a LinearLayout root with two ImageViews, the tvVideoPageMore TextView and the vpVideoPage
 * SafeRecyclerView. All are final and stored unchecked.
 */
public final class ItemVideoCarouselPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imgVideoPageIcon;

    public final ImageView imgVideoRightArrow;

    public final TextView tvVideoPageMore;

    public final SafeRecyclerView vpVideoPage;

    public ItemVideoCarouselPageBinding(LinearLayout rootView,
            ImageView imgVideoPageIcon, ImageView imgVideoRightArrow,
            TextView tvVideoPageMore, SafeRecyclerView vpVideoPage) {
        this.rootView = rootView;
        this.imgVideoPageIcon = imgVideoPageIcon;
        this.imgVideoRightArrow = imgVideoRightArrow;
        this.tvVideoPageMore = tvVideoPageMore;
        this.vpVideoPage = vpVideoPage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
