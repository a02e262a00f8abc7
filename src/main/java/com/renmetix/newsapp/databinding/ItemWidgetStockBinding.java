package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with an icon and four TextViews. The four TextViews share a type,
 * so swapped constructor arguments compile silently and show text in the wrong place.
 */
public final class ItemWidgetStockBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgStockIcon;

    public final TextView tvStockDailyReturn;

    public final TextView tvStockDate;

    public final TextView tvStockTAIEX;

    public final TextView tvStockTitle;

    public ItemWidgetStockBinding(ConstraintLayout rootView,
            ImageView imgStockIcon, TextView tvStockDailyReturn,
            TextView tvStockDate, TextView tvStockTAIEX,
            TextView tvStockTitle) {
        this.rootView = rootView;
        this.imgStockIcon = imgStockIcon;
        this.tvStockDailyReturn = tvStockDailyReturn;
        this.tvStockDate = tvStockDate;
        this.tvStockTAIEX = tvStockTAIEX;
        this.tvStockTitle = tvStockTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
