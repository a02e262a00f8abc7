/*
 * RecyclerView row holder exposing one ImageView looked up by the news_detail_image id. The lookup
 * runs once in the constructor and carries over when the holder is recycled.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailImage extends RecyclerView.ViewHolder {
    @BindView(R.id.news_detail_image)
    public ImageView news_detail_image;

    public NewsDetailImage(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
