/*
 * RecyclerView row holder exposing a ProgressBar and an ImageView. Both are found by the
 * progress_bar and netcoin_icon ids when ButterKnife.bind runs in the constructor.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class CoinViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    @BindView(R.id.netcoin_icon)
    public ImageView coin;

    public CoinViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
