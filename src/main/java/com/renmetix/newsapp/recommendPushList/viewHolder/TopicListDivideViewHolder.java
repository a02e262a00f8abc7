/*
 * Plain holder that binds no child views; it only hands its row view to RecyclerView.ViewHolder.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TopicListDivideViewHolder extends RecyclerView.ViewHolder {
    public TopicListDivideViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
