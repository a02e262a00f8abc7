/*
 * Row holder for an event list that exposes title, date and description text views, an image view
 * and an award button, all bound at construction.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class EventListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.event_title)
    public TextView event_title;
    @BindView(R.id.event_date)
    public TextView event_date;
    @BindView(R.id.event_image)
    public ImageView event_image;
    @BindView(R.id.event_describe)
    public TextView event_describe;
    @BindView(R.id.award)
    public Button award;
    public EventListViewHolder(@NonNull View itemView) {
        super(itemView);
        // The Unbinder this returns is not kept, so the views stay assigned for the holder's life.
        ButterKnife.bind(this, itemView);
    }
}
