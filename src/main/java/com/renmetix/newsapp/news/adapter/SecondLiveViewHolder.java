/*
 * Holds the image, title, date and a second image of one row; beyond SecondLiveBigViewHolder's
 * three ids, the row must also supply live_img.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class SecondLiveViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_news_view_item)
    public ImageView image_news_view_item;

    @BindView(R.id.text_news_view_title)
    public TextView text_news_view_title;

    @BindView(R.id.text_news_view_date)
    public TextView text_news_view_date;

    @BindView(R.id.live_img)
    public ImageView live_img;



    public SecondLiveViewHolder(View itemView) {
        super(itemView);
        // Binding runs here, so all four fields are set before the constructor returns.
        ButterKnife.bind(this,itemView);
    }
}
