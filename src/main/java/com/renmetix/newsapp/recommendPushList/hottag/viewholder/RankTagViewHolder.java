/*
 * Holds one ranked row with three TextViews for rank, title and view count, and an ImageView
 * selector. ButterKnife.bind in the constructor fills all four public fields from itemView, so
 * they can be used once the holder exists.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class RankTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.views)
    public TextView views;
    @BindView(R.id.rank)
    public TextView rank;
    @BindView(R.id.selector)
    public ImageView selector;

    public RankTagViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
