/*
 * Holds the two text views of a header row in the keyword list, one for the title and one for the
 * clear control. The constructor binds both from the row layout, which must contain both ids.
 */
package com.renmetix.newsapp.search.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class SearchPopularTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_title)
    public TextView text_view_title;
    @BindView(R.id.image_view_record_clean)
    public TextView image_view_record_clean;
    /**
     * viewholder constructor
     * @param itemView item layout
     */
    public SearchPopularTitleViewHolder(View itemView) {
        super(itemView);
        /* bind view */
        ButterKnife.bind(this, itemView);
    }
}
