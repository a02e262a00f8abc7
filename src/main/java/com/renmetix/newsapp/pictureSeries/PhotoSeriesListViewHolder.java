/*
 * Row holder for a photo series list item; its constructor binds the title, image, date, live
 * icon, play hint and title layout views from the row view.
 */
package com.renmetix.newsapp.pictureSeries;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.PhotoSeriesImageView;

public class PhotoSeriesListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_live_view_title)
    public TextView text_live_view_title;
    @BindView(R.id.image_live_view_item)
    public PhotoSeriesImageView image_live_view_item;
    @BindView(R.id.text_live_view_item_date)
    public TextView text_live_view_item_date;
    @BindView(R.id.image_live_view_item_live)
    public ImageView image_live_view_item_live;
    @BindView(R.id.play_hint)
    public ImageView play_hint;
    @BindView(R.id.title_layout)
    public RelativeLayout title_layout;

    public PhotoSeriesListViewHolder(View itemView) {
        super(itemView);
        // Binds against itemView, so the fields are set as soon as the holder is constructed.
        ButterKnife.bind(this, itemView);
    }
}
