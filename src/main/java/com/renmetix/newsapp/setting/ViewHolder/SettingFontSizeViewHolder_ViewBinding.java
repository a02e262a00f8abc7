/*
 * Fills the font-size label on top of the icon and title that the superclass fills. A missing id
 * throws at construction.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SettingFontSizeViewHolder_ViewBinding extends SettingDefaultViewHolder_ViewBinding {
  private SettingFontSizeViewHolder target;

  public SettingFontSizeViewHolder_ViewBinding(SettingFontSizeViewHolder target, View source) {
    // Inherited fields are bound first.
    super(target, source);
    this.target = target;

    target.user_font_setting = Utils.findRequiredViewAsType(source, R.id.user_font_setting, "field 'user_font_setting'", TextView.class);
  }
}
