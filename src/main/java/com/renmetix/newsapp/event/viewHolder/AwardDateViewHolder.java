/*
 * Row holder for a RecyclerView list that exposes one text view, award_date, found in the row
 * layout when the holder is constructed.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class AwardDateViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.award_date)
    public TextView award_date;

    public AwardDateViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills award_date from itemView; if that view is missing, this call throws.
        ButterKnife.bind(this, itemView);
    }
}
