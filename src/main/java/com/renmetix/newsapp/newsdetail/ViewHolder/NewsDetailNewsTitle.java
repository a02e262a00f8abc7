/*
 * RecyclerView row holder exposing one TextView from the news_detail_title id. ButterKnife fills
 * it once in the constructor, so callers only set the text for each row.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailNewsTitle extends RecyclerView.ViewHolder {

    @BindView(R.id.news_detail_title)
    public TextView news_detail_title;

    public NewsDetailNewsTitle(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
