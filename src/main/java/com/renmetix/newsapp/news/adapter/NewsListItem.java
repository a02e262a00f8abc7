/*
 * Holds the two images and the title and date text of one news row, looked up once at
 * construction.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public class NewsListItem extends RecyclerView.ViewHolder {

    /**
     * Typed as the custom NewsItemImageView, so the view at this id must be that class or binding
     * throws.
     */
    @BindView(R.id.image_news_view_item)
    public NewsItemImageView image_news_view_item;


    @BindView(R.id.image_news_view_video)
    public ImageView image_news_view_video;


    @BindView(R.id.text_news_view_title)
    public TextView text_news_view_title;


    @BindView(R.id.text_news_view_date)
    public TextView text_news_view_date;

    public NewsListItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
