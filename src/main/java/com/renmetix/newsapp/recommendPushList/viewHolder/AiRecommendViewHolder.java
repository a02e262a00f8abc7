/*
 * Holds seven views of a recommended-news row, one of them a NewsItemImageView, as public fields
 * that an adapter can fill directly. The constructor calls ButterKnife.bind, so all seven are
 * looked up from the given row view once, when the holder is created.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public class AiRecommendViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tag)
    public TextView tag;
    @BindView(R.id.news_img)
    public NewsItemImageView news_img;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.image_news_view_video)
    public ImageView image_news_view_video;
    @BindView(R.id.thumbUp)
    public ImageView thumbUp;
    @BindView(R.id.thumbDown)
    public ImageView thumbDown;


    public AiRecommendViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
