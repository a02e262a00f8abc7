/*
 * Keeps the player container and title of one live-video row, found once at construction so the
 * adapter need not search the row on each bind.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class LiveVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.player_layout)
    public FrameLayout player_layout;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public LiveVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
