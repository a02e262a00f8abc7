/*
 * Holds the image, title and date views of one row, resolved once at construction; it binds the
 * same three ids as the first three fields of SecondLiveViewHolder.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class SecondLiveBigViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_news_view_item)
    public ImageView image_news_view_item;

    @BindView(R.id.text_news_view_title)
    public TextView text_news_view_title;

    @BindView(R.id.text_news_view_date)
    public TextView text_news_view_date;


    public SecondLiveBigViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
