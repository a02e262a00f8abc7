/*
 * Holds a row with a group TextView and a nested RecyclerView for that group's tags;
 * ButterKnife.bind in the constructor fills both public fields from itemView by id.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class AllTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.group)
    public TextView group;
    @BindView(R.id.tag_list)
    public RecyclerView tag_list;

    public AllTagViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
