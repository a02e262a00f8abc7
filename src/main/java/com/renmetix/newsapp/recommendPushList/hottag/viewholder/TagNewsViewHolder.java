/*
 * Holds one tag row made of eight bound views: TextViews for the name and view count, two
 * ConstraintLayouts, a LinearLayout for child content, arrow and selector images, and a Material
 * card. ButterKnife.bind in the constructor fills all eight public fields by id.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.renmetix.newsapp.R;

public class TagNewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_name)
    public TextView tag_name;
    @BindView(R.id.view_num)
    public TextView view_num;
    @BindView(R.id.background_layout)
    public ConstraintLayout background_layout;
    @BindView(R.id.group_layout)
    public ConstraintLayout group_layout;
    @BindView(R.id.childLayout)
    public LinearLayout childLayout;
    @BindView(R.id.down_arrow)
    public ImageView down_arrow;
    @BindView(R.id.selector)
    public ImageView selector;
    @BindView(R.id.card_view)
    public MaterialCardView card_view;

    /**
     * The layout inflated into itemView has to carry all eight ids with matching view types, or
     * the bind call below fails during construction.
     */
    public TagNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
