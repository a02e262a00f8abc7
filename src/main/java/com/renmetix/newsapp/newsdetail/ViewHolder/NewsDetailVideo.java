/*
 * RecyclerView row holder exposing one ImageView from the news_detail_video id. ButterKnife finds
 * it once in the constructor, and it is reused for every row this holder shows.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailVideo extends RecyclerView.ViewHolder {

    @BindView(R.id.news_detail_video)
    public ImageView news_detail_video;

    public NewsDetailVideo(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
