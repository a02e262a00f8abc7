/*
 * RecyclerView row holder with one TextView, bound from the title id in the constructor. The
 * lookup happens once per holder and is reused when the row is recycled.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class NewsDetailCategoryTitle extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    public NewsDetailCategoryTitle(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
