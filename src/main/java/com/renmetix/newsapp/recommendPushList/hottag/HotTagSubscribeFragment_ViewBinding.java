/*
 * Binds the six hot tag screen views (three tab buttons, retry row, alert text and progress bar)
 * by id into HotTagSubscribeFragment's fields, and sets them all to null on unbind.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class HotTagSubscribeFragment_ViewBinding implements Unbinder {
  private HotTagSubscribeFragment target;

  public HotTagSubscribeFragment_ViewBinding(HotTagSubscribeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must contain all six views.
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", Button.class);
    target.all_tag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'all_tag'", Button.class);
    target.my_subscribe = Utils.findRequiredViewAsType(source, R.id.my_subscribe, "field 'my_subscribe'", Button.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HotTagSubscribeFragment target = this.target;
    // Unbinding a second time throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranking = null;
    target.all_tag = null;
    target.my_subscribe = null;
    target.refreshRL = null;
    target.alertTV = null;
    target.progress_bar = null;
  }
}
