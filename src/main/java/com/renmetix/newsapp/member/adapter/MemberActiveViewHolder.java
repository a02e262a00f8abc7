/*
 * Holds the image view of an active-item row, filling the field through ButterKnife when the row
 * view is handed to the constructor.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MemberActiveViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.member_active) ImageView member_active;

    public MemberActiveViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding runs after super so that itemView is already set, and it finds the image by its
        // id inside this row only.
        ButterKnife.bind(this, itemView);

    }
}
