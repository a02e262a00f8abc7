/*
 * Holds the image, play-hint image, title and date of one larger news row; unlike NewsListItem,
 * the main image here is a plain ImageView.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsListItemBig extends RecyclerView.ViewHolder {

    @BindView(R.id.image_news_view_item)
    public ImageView image_news_view_item;

    @BindView(R.id.text_news_view_title)
    public TextView text_news_view_title;

    @BindView(R.id.news_play_hint)
    public ImageView news_play_hint;

    @BindView(R.id.text_news_view_date)
    public TextView text_news_view_date;

    public NewsListItemBig(View itemView) {
        super(itemView);
        // Binding throws if any of the four ids is missing from the row.
        ButterKnife.bind(this, itemView);
    }
}
