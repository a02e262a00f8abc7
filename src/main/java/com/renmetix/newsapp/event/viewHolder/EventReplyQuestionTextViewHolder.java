/*
 * Row holder that pairs a questions text view with an answers EditText, both looked up by id from
 * the row layout when the holder is constructed.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class EventReplyQuestionTextViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.questions)
    public TextView questions;
    @BindView(R.id.answers)
    public EditText answers;
    public EventReplyQuestionTextViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
