/*
 * Holds the carousel pager, two icons and the bottom tab layout of one picture-carousel row, then
 * gives the pager its own generated id.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CarouseViewPager;

public class PicMarquee extends RecyclerView.ViewHolder{

    @BindView(R.id.mViewPager)
    public CarouseViewPager mViewPager;

    @BindView(R.id.icon_pic_marquee_left)
    public ImageView icon_pic_marquee_left;

    @BindView(R.id.icon_pic_marquee_right)
    public ImageView icon_pic_marquee_right;

    @BindView(R.id.bottom_tabLayout)
    public TabLayout bottom_tabLayout;


    public PicMarquee(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Must follow bind, which looks the pager up by R.id.mViewPager; afterwards that id no
        // longer finds it, so use the field.
        mViewPager.setId(View.generateViewId());
    }
}
