/*
 * Links MemberCenterPlanFragment's three view fields to views found by id under a given root. Each
 * lookup throws if the id is missing or the view has the wrong type. unbind clears those fields
 * and the stored target.
 */
package com.renmetix.newsapp.custom.Carouse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;

public class MemberCenterPlanFragment_ViewBinding implements Unbinder {
  private MemberCenterPlanFragment target;

  @UiThread
  public MemberCenterPlanFragment_ViewBinding(MemberCenterPlanFragment target, View source) {
    this.target = target;

    target.member_layout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'member_layout'", RelativeLayout.class);
    target.member_img = Utils.findRequiredViewAsType(source, R.id.member_img, "field 'member_img'", ProportionImageView.class);
    target.member_title = Utils.findRequiredViewAsType(source, R.id.member_title, "field 'member_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterPlanFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_layout = null;
    target.member_img = null;
    target.member_title = null;
  }
}
