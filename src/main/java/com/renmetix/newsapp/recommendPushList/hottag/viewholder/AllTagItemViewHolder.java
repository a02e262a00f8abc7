/*
 * Holds a row with a single public TextView; the constructor calls ButterKnife.bind, which looks
 * the view up in itemView by id, so tag is set once construction ends.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class AllTagItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag)
    public TextView tag;

    public AllTagItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
