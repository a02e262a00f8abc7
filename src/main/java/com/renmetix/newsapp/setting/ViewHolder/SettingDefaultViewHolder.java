package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Base row holder. Every setting row type has an icon and a title.
 */
public class SettingDefaultViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public ImageView icon;

    @BindView
    public TextView title;

    public SettingDefaultViewHolder(View itemView) {
        super(itemView);
        // ButterKnife binds by the runtime class, so subclass fields are bound here too.
        ButterKnife.bind(this, itemView);
    }
}
