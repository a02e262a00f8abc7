/*
 * Holds the views of one carousel row in a RecyclerView list: a title bar with a category name, a
 * pager inside its container, a bottom tab strip and a "see more" label. ButterKnife fills the
 * fields when the holder is built.
 */
package com.renmetix.newsapp.news.videoCarousel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CarouseViewPager;

public class CarouselItem extends RecyclerView.ViewHolder {
    @BindView(R.id.title_layout)
    public RelativeLayout title_layout;
    @BindView(R.id.category_name)
    public TextView category_name;
    @BindView(R.id.pager_container)
    public RelativeLayout pager_container;
    @BindView(R.id.viewPager)
    public CarouseViewPager viewPager;
    @BindView(R.id.bottom_tabLayout)
    public TabLayout bottom_tabLayout;
    @BindView(R.id.see_more)
    public TextView see_more;

    public CarouselItem(@NonNull View itemView) {
        super(itemView);
        // The pager gets a new unique ID only after binding, because the lookup by R.id.viewPager
        // needs the layout ID. Rows inflated from one layout would otherwise all share that pager
        // ID.
        ButterKnife.bind(this, itemView);
        viewPager.setId(View.generateViewId());
    }
}
