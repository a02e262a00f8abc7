/*
 * Binding for the layout-choice row holder. The superclass constructor fills the inherited icon
 * and title. This class then fills the six option views by id, casting each to the type of its
 * field. A missing or mistyped view throws at construction, and the quoted field name appears in
 * the error message.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SettingChangeLayoutViewHolder_ViewBinding extends SettingDefaultViewHolder_ViewBinding {
  private SettingChangeLayoutViewHolder target;

  public SettingChangeLayoutViewHolder_ViewBinding(SettingChangeLayoutViewHolder target,
      View source) {
    // The superclass runs first, so the shared fields are set before the row-specific ones.
    super(target, source);
    this.target = target;

    // These IDs must exist in the layout that SettingAdapter inflates for type 4.
    target.layout_default = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layout_default'", RelativeLayout.class);
    target.layout_big = Utils.findRequiredViewAsType(source, R.id.layout_big, "field 'layout_big'", RelativeLayout.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.img_default = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'img_default'", ImageView.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'img_big'", ImageView.class);
    target.tv_big = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tv_big'", TextView.class);
  }
}
