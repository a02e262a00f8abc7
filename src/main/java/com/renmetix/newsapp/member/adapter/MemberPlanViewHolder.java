/*
 * Holds the parts of a plan row: a container layout, a carousel pager and a tab layout. All three
 * are bound from the row view when the holder is built.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CarouseViewPager;

public class MemberPlanViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.pager_container) RelativeLayout pager_container;
    @BindView(R.id.viewPager) CarouseViewPager viewPager;
    @BindView(R.id.bottom_tabLayout) TabLayout bottom_tabLayout;

    public MemberPlanViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
