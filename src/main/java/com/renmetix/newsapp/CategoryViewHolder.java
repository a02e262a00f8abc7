/*
 * Caches the row's image and text views, found by id once when the holder is built, so an adapter
 * binds each recycled row through these public fields without searching the view tree again.
 */
package com.renmetix.newsapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The OLD lists' row of R.layout.item_category_list (written with only the members used: the
 * layout's views by id).
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image_live_view_item, image_live_view_item_live, play_hint;
    public TextView text_live_view_title, text_live_view_item_date;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout has no view with that id, so any of
        // these fields can be null.
        image_live_view_item = itemView.findViewById(R.id.image_live_view_item);
        image_live_view_item_live = itemView.findViewById(R.id.image_live_view_item_live);
        play_hint = itemView.findViewById(R.id.play_hint);
        text_live_view_title = itemView.findViewById(R.id.text_live_view_title);
        text_live_view_item_date = itemView.findViewById(R.id.text_live_view_item_date);
    }
}
