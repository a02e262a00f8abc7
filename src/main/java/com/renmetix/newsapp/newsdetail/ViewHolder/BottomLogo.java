/*
 * RecyclerView row holder exposing a single ImageView, looked up by the news_full_image id when
 * ButterKnife.bind runs in the constructor.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class BottomLogo extends RecyclerView.ViewHolder {
    @BindView(R.id.news_full_image)
    public ImageView mNewsFullImageView;

    public BottomLogo(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
