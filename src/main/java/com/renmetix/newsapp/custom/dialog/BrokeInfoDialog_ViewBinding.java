/*
 * Implements Unbinder for BrokeInfoDialog. The constructor looks up ok_label as a TextView through
 * ButterKnife's required-view helper, and unbind has nothing to release.
 */
package com.renmetix.newsapp.custom.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class BrokeInfoDialog_ViewBinding implements Unbinder {

  public BrokeInfoDialog_ViewBinding(BrokeInfoDialog target, View source) {

    TextView ok_label = Utils.findRequiredViewAsType(source, R.id.ok_label, "field 'ok_label'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {

  }
}
