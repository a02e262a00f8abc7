/*
 * Row holder that binds no child views and only wraps the item view passed to RecyclerView.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AwardDivideViewHolder extends RecyclerView.ViewHolder {

    public AwardDivideViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
