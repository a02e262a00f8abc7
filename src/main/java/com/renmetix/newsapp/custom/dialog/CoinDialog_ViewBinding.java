/*
 * Links CoinDialog's five view fields (icon, confirm button, message, title and the ad container)
 * to views found by id under a given root. Each lookup throws if the view is missing or has the
 * wrong type. unbind clears all of them and drops the target.
 */
package com.renmetix.newsapp.custom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class CoinDialog_ViewBinding implements Unbinder {
  private CoinDialog target;

  @UiThread
  public CoinDialog_ViewBinding(CoinDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.message = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.message, "field 'message'", TextView.class);
    target.message_title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'message_title'", TextView.class);
    target.dfp_layout = Utils.findRequiredViewAsType(source, R.id.dfp_layout, "field 'dfp_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDialog target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.confirm = null;
    target.message = null;
    target.message_title = null;
    target.dfp_layout = null;
  }
}
