/*
 * RecyclerView row holder whose one TextView comes from the news_detail_online_time id.
 * ButterKnife binds it in the constructor, so the lookup is done once per holder.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailOnlineTime extends RecyclerView.ViewHolder {

    @BindView(R.id.news_detail_online_time)
    public TextView onlineTimeTV;

    public NewsDetailOnlineTime(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
