/*
 * RecyclerView row holder with one ImageView, read from the news_detail_img id (separate from
 * news_detail_image) when ButterKnife binds in the constructor.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailImg extends RecyclerView.ViewHolder {
    @BindView(R.id.news_detail_img)
    public ImageView news_img;

    public NewsDetailImg(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
