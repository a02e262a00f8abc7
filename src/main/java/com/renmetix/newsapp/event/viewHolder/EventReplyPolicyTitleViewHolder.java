/*
 * Row holder that only wraps its item view; its constructor is protected and binds no views.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EventReplyPolicyTitleViewHolder extends RecyclerView.ViewHolder {

    protected EventReplyPolicyTitleViewHolder(View itemView) {
        super(itemView);
    }
}
