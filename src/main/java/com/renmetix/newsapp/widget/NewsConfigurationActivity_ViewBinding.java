/*
 * Wires NewsConfigurationActivity's view fields in the ButterKnife binding style. The constructor
 * finds each view by id in source and assigns it to the activity, failing if the view is absent or
 * of another type. unbind nulls the fields.
 */
package com.renmetix.newsapp.widget;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsConfigurationActivity_ViewBinding implements Unbinder {
  private NewsConfigurationActivity target;

  public NewsConfigurationActivity_ViewBinding(NewsConfigurationActivity target, View source) {
    this.target = target;

    target.settingTypeList = Utils.findRequiredViewAsType(source, R.id.settingTypeList, "field 'settingTypeList'", RecyclerView.class);
    target.saveSettingButton = Utils.findRequiredViewAsType(source, R.id.saveSettingButton, "field 'saveSettingButton'", Button.class);
  }

  @Override
  public void unbind() {
    NewsConfigurationActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingTypeList = null;
    target.saveSettingButton = null;
  }
}
