/*
 * Settings row holder that adds the text showing the chosen font size. ButterKnife picks the
 * binding by runtime class, so the superclass constructor's bind fills this field too.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.TextView;

import com.renmetix.newsapp.R;

import butterknife.BindView;

public class SettingFontSizeViewHolder extends SettingDefaultViewHolder {
    @BindView(R.id.user_font_setting)
    public TextView user_font_setting;

    public SettingFontSizeViewHolder(View itemView) {
        super(itemView);
    }
}
