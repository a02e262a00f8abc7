/*
 * Holds five views of one ad row: the RelativeLayout container, three text views and the image,
 * all resolved once at construction.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsListFlurryADViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ad_layout)
    public RelativeLayout ad_layout;

    @BindView(R.id.text_sponsor)
    public TextView text_sponsor;


    @BindView(R.id.text_ad_title)
    public TextView text_ad_title;

    @BindView(R.id.native_ad)
    public ImageView native_ad;

    @BindView(R.id.ad_sponsor)
    public TextView ad_sponsor;


    public NewsListFlurryADViewHolder(View itemView) {
        super(itemView);
        // Besides the text_sponsor, text_ad_title and native_ad ids also used by
        // NewsListADViewHolder, the row must carry ad_layout and ad_sponsor, or this call throws.
        ButterKnife.bind(this, itemView);

    }
}
