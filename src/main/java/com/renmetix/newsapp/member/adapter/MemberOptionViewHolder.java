/*
 * Wraps a row that contains its own RecyclerView, binding that inner list into a field when the
 * holder is built.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MemberOptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    public MemberOptionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
