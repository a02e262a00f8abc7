/*
 * Holds the views of one card row as public fields: a CardView, five layout containers, four text
 * views, eight image views and a custom AiLabTopicSubscribeTimeLine. An adapter can set these
 * directly while binding. ButterKnife.bind in the constructor fills every field from the row view
 * once for each inflated row, so rebinding a recycled row needs no new lookups.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.AiLabTopicSubscribeTimeLine;

public class CardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.card_view)
    public CardView card_view;
    @BindView(R.id.group_layout)
    public ConstraintLayout group_layout;
    @BindView(R.id.child_layout)
    public LinearLayout child_layout;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tag)
    public TextView tag;
    @BindView(R.id.news_img)
    public ImageView news_img;
    @BindView(R.id.down_arrow)
    public ImageView down_arrow;
    /**
     * This is the project's own AiLabTopicSubscribeTimeLine class, so the card layout must declare
     * that view under this id for binding to succeed.
     */
    @BindView(R.id.line)
    public AiLabTopicSubscribeTimeLine line;
    @BindView(R.id.image_news_view_video)
    public ImageView image_news_view_video;
    @BindView(R.id.news_date)
    public TextView news_date;
    @BindView(R.id.item_layout)
    public ConstraintLayout item_layout;
    @BindView(R.id.thumbUp)
    public ImageView thumbUp;
    @BindView(R.id.thumbDown)
    public ImageView thumbDown;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottom_layout;
    @BindView(R.id.title_layout)
    public LinearLayout title_layout;
    @BindView(R.id.ai_subscribe_new_tag)
    public ImageView ai_subscribe_new_tag;
    @BindView(R.id.backGroundImage)
    public ImageView backGroundImage;


    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
