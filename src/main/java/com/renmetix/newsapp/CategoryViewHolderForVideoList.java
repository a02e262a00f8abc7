/*
 * Caches the video row's views, found by id once per holder, so an adapter binding a recycled row
 * reads them from these public fields instead of searching the view tree.
 */
package com.renmetix.newsapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The OLD video list's row of R.layout.item_category_list_for_video_list (written with only the
 * members used: the layout's views by id).
 */
public class CategoryViewHolderForVideoList extends RecyclerView.ViewHolder {
    /**
     * The field's type is checked when the constructor assigns it: a view with this id that is not
     * a ConstraintLayout throws ClassCastException there.
     */
    public ConstraintLayout vVideoPlayer;
    /**
     * Typed as plain View, so only View calls such as visibility or click listeners work on them
     * without a cast.
     */
    public View vVideoPlayBtn, title_layout;
    public ImageView vVideoImg, play_hint;
    public TextView text_live_view_title, text_live_view_item_date;

    public CategoryViewHolderForVideoList(View itemView) {
        super(itemView);
        vVideoPlayer = itemView.findViewById(R.id.vVideoPlayer);
        vVideoPlayBtn = itemView.findViewById(R.id.vVideoPlayBtn);
        title_layout = itemView.findViewById(R.id.title_layout);
        vVideoImg = itemView.findViewById(R.id.vVideoImg);
        play_hint = itemView.findViewById(R.id.play_hint);
        text_live_view_title = itemView.findViewById(R.id.text_live_view_title);
        text_live_view_item_date = itemView.findViewById(R.id.text_live_view_item_date);
    }
}
