/*
 * RecyclerView row holder with one TextView from the news_detail_text id. ButterKnife.bind sets it
 * before the constructor returns.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailText extends RecyclerView.ViewHolder {
    @BindView(R.id.news_detail_text)
    public TextView news_detail_text;

    public NewsDetailText(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
