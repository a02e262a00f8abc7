/*
 * Holds a list row's radio button, looked up once when the holder is created.
 */
package com.renmetix.newsapp.broke.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class BrokeTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mRadioButton)
    public RadioButton mRadioButton;

    public BrokeTypeViewHolder(View itemView) {
        super(itemView);

        // Must run before mRadioButton is read; it is null until then.
        ButterKnife.bind(this, itemView);
    }
}
