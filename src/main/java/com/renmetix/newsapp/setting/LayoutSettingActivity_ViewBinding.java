/*
 * Connects the two layout-size TextViews of LayoutSettingActivity to its fields and clears them on
 * unbind. A missing id fails at construction, and a second unbind throws.
 */
package com.renmetix.newsapp.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class LayoutSettingActivity_ViewBinding implements Unbinder {
  private LayoutSettingActivity target;

  public LayoutSettingActivity_ViewBinding(LayoutSettingActivity target, View source) {
    this.target = target;

    target.tv_layout_big = Utils.findRequiredViewAsType(source, R.id.tv_layout_big, "field 'tv_layout_big'", TextView.class);
    target.tv_layout_small = Utils.findRequiredViewAsType(source, R.id.tv_layout_small, "field 'tv_layout_small'", TextView.class);
  }

  @Override
  public void unbind() {
    LayoutSettingActivity target = this.target;
    // Guards against unbinding twice. this.target is nulled before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_layout_big = null;
    target.tv_layout_small = null;
  }
}
