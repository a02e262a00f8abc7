/*
 * Links CustomAlertDialog's title, message, confirm, cancel, divider and notice fields to views
 * found by id under a given root. Each lookup throws if the id is missing. unbind clears all six
 * fields and the target.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class CustomAlertDialog_ViewBinding implements Unbinder {
  private CustomAlertDialog target;

  @UiThread
  public CustomAlertDialog_ViewBinding(CustomAlertDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is checked and not its type.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAlertDialog target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.confirm = null;
    target.cancel = null;
    target.divide = null;
    target.notice = null;
  }
}
