package com.renmetix.newsapp.recommendPushList.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

public class OldRecommendListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected and passes no item view, so only subclasses can call it.
     */
    protected OldRecommendListViewHolder() {
        super(null);
    }
}
