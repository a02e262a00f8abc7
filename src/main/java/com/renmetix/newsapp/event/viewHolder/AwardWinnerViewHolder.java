/*
 * Row holder that exposes three text views, winner_name, winner_phone and winner_email, all looked
 * up in the row layout during construction so an adapter can fill them directly.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class AwardWinnerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.winner_name)
    public TextView winner_name;
    @BindView(R.id.winner_phone)
    public TextView winner_phone;
    @BindView(R.id.winner_email)
    public TextView winner_email;

    public AwardWinnerViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
