/*
 * Row holder for a reply form entry that exposes a title, a SearchEditText input and a hint text
 * view, all bound by id from the row layout on construction.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SearchEditText;

public class EventReplyContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.input)
    public SearchEditText input;
    @BindView(R.id.hint)
    public TextView hint;
    public EventReplyContentViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
