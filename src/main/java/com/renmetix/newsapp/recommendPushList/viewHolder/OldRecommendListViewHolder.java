package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OldRecommendListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected, so only subclasses can call it.
     */
    protected OldRecommendListViewHolder(View itemView) {
        super(itemView);
    }
}
