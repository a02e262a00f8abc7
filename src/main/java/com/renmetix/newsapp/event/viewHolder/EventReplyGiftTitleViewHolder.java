/*
 * Row holder that exposes a single gift_title text view, bound by id from the row layout when the
 * holder is constructed.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class EventReplyGiftTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gift_title)
    public TextView gift_title;
    public EventReplyGiftTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
