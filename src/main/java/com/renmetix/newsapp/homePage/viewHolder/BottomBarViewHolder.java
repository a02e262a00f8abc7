/*
 * View holder for one bottom bar item that exposes its icon and title views, which ButterKnife
 * fills from the item view when the holder is built.
 */
package com.renmetix.newsapp.homePage.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class BottomBarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.bottom_bar_icon)
    public ImageView bottom_bar_icon;
    @BindView(R.id.bottom_bar_title)
    public TextView bottom_bar_title;

    public BottomBarViewHolder(View itemView) {
        super(itemView);
        // Fills both fields from itemView; a missing id makes the binding throw instead of leaving
        // a field null.
        ButterKnife.bind(this,itemView);
    }
}
