/*
 * Holds the icon and title of one option row; MemberOptionAdapter inflates the row, builds this
 * holder, and then sets both fields on each bind.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MemberOptionItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    public MemberOptionItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
