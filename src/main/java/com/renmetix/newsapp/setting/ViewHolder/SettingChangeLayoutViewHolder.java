package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row with a default and a big layout choice. The two containers take the clicks, and the images
 * and labels carry the selected state.
 */
public class SettingChangeLayoutViewHolder extends SettingDefaultViewHolder {
    @BindView
    public RelativeLayout layout_default;

    @BindView
    public RelativeLayout layout_big;

    @BindView
    public TextView tv_default;

    @BindView
    public ImageView img_default;

    @BindView
    public ImageView img_big;

    @BindView
    public TextView tv_big;

    public SettingChangeLayoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
