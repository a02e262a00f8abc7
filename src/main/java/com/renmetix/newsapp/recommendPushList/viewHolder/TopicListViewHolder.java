/*
 * Holder for one topic row that exposes a topic name text view and a delete image view.
 * ButterKnife.bind in the constructor fills both fields from the row view once for each inflated
 * row.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class TopicListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.topic_name)
    public TextView topic_name;
    @BindView(R.id.delete)
    public ImageView delete;

    public TopicListViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
