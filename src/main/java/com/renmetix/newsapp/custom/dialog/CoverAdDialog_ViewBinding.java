/*
 * Links CoverAdDialog's ad container, progress bar and close label to views found by id under a
 * given root. Each lookup throws if the view is missing or has the wrong type. unbind clears those
 * three fields and the target.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class CoverAdDialog_ViewBinding implements Unbinder {
  private CoverAdDialog target;

  @UiThread
  public CoverAdDialog_ViewBinding(CoverAdDialog target, View source) {
    this.target = target;

    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverAdDialog target = this.target;
    // Guards against a second release, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_layout = null;
    target.progress = null;
    target.tv_close = null;
  }
}
