/*
 * Wraps an item view and binds no child views, so it offers only what RecyclerView.ViewHolder
 * itself provides.
 */
package com.renmetix.newsapp.recommendPushList.hottag.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemview) {
        super(itemview);
    }
}
