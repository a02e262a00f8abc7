/*
 * Holds the icon and title views of a channel row; the constructor binds both fields from the row
 * view so an adapter can fill them by direct field access.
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

public class MemberChannelViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.member_channel_icon) ImageView member_channel_icon;
    @BindView(R.id.member_channel_title) TextView member_channel_title;

    public MemberChannelViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
