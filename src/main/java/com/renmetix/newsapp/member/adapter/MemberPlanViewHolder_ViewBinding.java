/*
 * Binds and releases the three views of a plan row. The constructor looks each one up by id in the
 * source view and checks its type, and unbind clears the holder link and then all three fields.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CarouseViewPager;

public class MemberPlanViewHolder_ViewBinding implements Unbinder {
  private MemberPlanViewHolder target;

  @UiThread
  public MemberPlanViewHolder_ViewBinding(MemberPlanViewHolder target, View source) {
    this.target = target;

    target.pager_container = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pager_container'", RelativeLayout.class);
    // The pager is looked up as the app's CarouseViewPager type, so the layout must declare that
    // class under this id or binding fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CarouseViewPager.class);
    target.bottom_tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabLayout, "field 'bottom_tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_container = null;
    target.viewPager = null;
    target.bottom_tabLayout = null;
  }
}
