/*
 * Holds a list row's input layout so each bind can reach it without another lookup.
 */
package com.renmetix.newsapp.broke.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CustomTextInputLayout;

public class BrokeDataListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ti_input)
    public CustomTextInputLayout ti_input;

    public BrokeDataListViewHolder(View itemView) {
        super(itemView);

        // Assigns ti_input from itemView; it is null before this line.
        ButterKnife.bind(this, itemView);
    }
}
