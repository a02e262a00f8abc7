/*
 * Holds the sponsor text, ad title and ad image of one ad row, resolved once when the holder is
 * built.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsListADViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_sponsor)
    public TextView text_sponsor;


    @BindView(R.id.text_ad_title)
    public TextView text_ad_title;

    @BindView(R.id.native_ad)
    public ImageView native_ad;


    public NewsListADViewHolder(View itemView) {
        super(itemView);
        // The fields are only valid after this call; a row lacking any of the three ids makes
        // construction throw.
        ButterKnife.bind(this, itemView);

    }
}
