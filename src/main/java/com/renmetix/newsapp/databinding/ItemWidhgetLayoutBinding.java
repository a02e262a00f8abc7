package com.renmetix.newsapp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds a root ConstraintLayout and a SafeRecyclerView, recyclerWidgetView. Both are final and set
 * only by the constructor.
 */
public final class ItemWidhgetLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SafeRecyclerView recyclerWidgetView;

    public ItemWidhgetLayoutBinding(ConstraintLayout rootView,
            SafeRecyclerView recyclerWidgetView) {
        this.rootView = rootView;
        this.recyclerWidgetView = recyclerWidgetView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
