/*
 * Holder for the layout-choice settings row. On top of the icon and title from the base holder, it
 * adds the default and big options, each as a container, an image and a label. SettingAdapter
 * marks one option selected and listens for clicks on the containers.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmetix.newsapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettingChangeLayoutViewHolder extends SettingDefaultViewHolder {
    @BindView(R.id.layout_default)
    public RelativeLayout layout_default;

    @BindView(R.id.layout_big)
    public RelativeLayout layout_big;

    @BindView(R.id.tv_default)
    public TextView tv_default;

    @BindView(R.id.img_default)
    public ImageView img_default;

    @BindView(R.id.img_big)
    public ImageView img_big;

    @BindView(R.id.tv_big)
    public TextView tv_big;

    public SettingChangeLayoutViewHolder(View itemView) {
        super(itemView);
        // Binds this holder's annotated fields from the inflated row view.
        ButterKnife.bind(this, itemView);
    }
}
