/*
 * Row holder for a RecyclerView list that exposes a single text view, gift_name, taken from the
 * row layout when the holder is constructed.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class AwardGiftTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gift_name)
    public TextView gift_name;

    public AwardGiftTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
