/*
 * Holds a row with one public TextView for a tag name; ButterKnife.bind in the constructor fills
 * it from itemView by id.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class TagNewsFreezeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_name)
    public TextView tag_name;

    public TagNewsFreezeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
