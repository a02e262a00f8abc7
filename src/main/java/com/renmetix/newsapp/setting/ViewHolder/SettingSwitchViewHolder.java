/*
 * Settings row holder that adds a Switch. SettingAdapter sets the switch from stored preferences
 * and reacts when its state changes.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.Switch;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettingSwitchViewHolder extends SettingDefaultViewHolder {
    @BindView(R.id.type_switch)
    public Switch type_switch;

    public SettingSwitchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
