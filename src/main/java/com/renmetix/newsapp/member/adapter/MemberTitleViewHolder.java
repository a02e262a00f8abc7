/*
 * Holds the title text view of a title row, bound from the row view in the constructor so that an
 * adapter can set the text.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MemberTitleViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.title)
    TextView title;

    public MemberTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
