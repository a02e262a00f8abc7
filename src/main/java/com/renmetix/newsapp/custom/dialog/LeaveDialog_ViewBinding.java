/*
 * Links LeaveDialog's six view fields to views found by id under a given root: the
 * ProportionImageView, the title text, the see-more and leave buttons, and two containers. Each
 * lookup throws if the view is missing or has the wrong type. unbind clears every field and drops
 * the target.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;

public class LeaveDialog_ViewBinding implements Unbinder {
  private LeaveDialog target;

  @UiThread
  public LeaveDialog_ViewBinding(LeaveDialog target, View source) {
    this.target = target;

    target.itemIV = Utils.findRequiredViewAsType(source, R.id.itemIV, "field 'itemIV'", ProportionImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.see_more = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'see_more'", Button.class);
    target.leave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leave'", Button.class);
    target.itemMainRL = Utils.findRequiredViewAsType(source, R.id.itemMainRL, "field 'itemMainRL'", RelativeLayout.class);
    target.lldialog = Utils.findRequiredViewAsType(source, R.id.lldialog, "field 'lldialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDialog target = this.target;
    // The target is nulled on the first release, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog's views be reclaimed, and it makes any later use of them
    // by the dialog fail at once.
    target.itemIV = null;
    target.titleTV = null;
    target.see_more = null;
    target.leave = null;
    target.itemMainRL = null;
    target.lldialog = null;
  }
}
