/*
 * Row holder that exposes a title and a description text view plus a gift_pic image view, each
 * looked up by id in the row layout at construction.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class EventReplyGiftViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.describe)
    public TextView describe;
    @BindView(R.id.gift_pic)
    public ImageView gift_pic;

    public EventReplyGiftViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
