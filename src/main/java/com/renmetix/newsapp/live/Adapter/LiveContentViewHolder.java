/*
 * Holds the player container and the title view of one live row, which ButterKnife looks up in the
 * inflated layout.
 */
package com.renmetix.newsapp.live.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LiveContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.player_layout)
    FrameLayout player_layout;
    @BindView(R.id.live_title)
    TextView live_title;

    public LiveContentViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must run after ButterKnife.bind, which finds this view by R.id.player_layout. The
        // generated id then gives each row's container its own id, although every row comes from
        // the same layout.
        player_layout.setId(View.generateViewId());
    }
}
