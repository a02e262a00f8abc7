/*
 * Holder for an ad row whose only bound view is the RelativeLayout container at ad_layout.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsListBigAD extends RecyclerView.ViewHolder {

    @BindView(R.id.ad_layout)
    public RelativeLayout ad_layout;

    public NewsListBigAD(View itemView) {
        super(itemView);
        // Sets ad_layout; throws if the row has no ad_layout id.
        ButterKnife.bind(this, itemView);
    }
}
