/*
 * Row holder that exposes a single sendBTN button, looked up by id from the row layout when the
 * holder is constructed.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class EventReplySubmitViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.sendBTN)
    public Button sendBTN;
    public EventReplySubmitViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
