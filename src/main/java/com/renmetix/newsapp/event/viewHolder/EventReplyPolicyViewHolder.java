/*
 * Row holder that exposes one text view, policy, looked up by id from the row layout when the
 * holder is constructed.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class EventReplyPolicyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.policy)
    public TextView policy;
    public EventReplyPolicyViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
