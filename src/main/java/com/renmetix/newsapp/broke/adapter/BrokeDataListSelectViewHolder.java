/*
 * Holds one selectable row's title text and select container for a RecyclerView adapter.
 */
package com.renmetix.newsapp.broke.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class BrokeDataListSelectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.select)
    public RelativeLayout select;

    public BrokeDataListSelectViewHolder(View itemView) {
        super(itemView);

        // Fills both annotated fields from itemView once per holder; they stay null until this
        // runs, and each later bind reuses them.
        ButterKnife.bind(this, itemView);
    }
}
