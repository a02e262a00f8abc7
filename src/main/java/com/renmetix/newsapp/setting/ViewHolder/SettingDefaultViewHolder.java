/*
 * Base RecyclerView holder for settings rows. It holds the icon and title that every row type
 * fills during binding.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettingDefaultViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.title)
    public TextView title;

    public SettingDefaultViewHolder(View itemView) {
        super(itemView);
        // Fills icon and title from itemView through ButterKnife.
        ButterKnife.bind(this, itemView);
    }
}
