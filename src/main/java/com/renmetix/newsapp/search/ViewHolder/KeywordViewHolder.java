/*
 * Holds one keyword row's text view for a RecyclerView. The constructor binds the annotated field
 * to the view with that id inside the row layout, so the layout must contain it.
 */
package com.renmetix.newsapp.search.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class KeywordViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_key_word_name)
    public TextView text_view_key_word_name;
    /**
     * viewholder constructor
     * @param itemView item layout
     */
    public KeywordViewHolder(View itemView) {
        super(itemView);
        /* bind view */
        ButterKnife.bind(this, itemView);
    }
}
