/*
 * Connects BaseFragment's widget fields to views in an inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field type. A missing view or a wrong
 * type raises an exception whose message names the field. unbind() nulls every field and may run
 * only once per binding.
 */
package com.renmetix.newsapp.BaseFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Custom.CustomTabLayout;
import com.renmetix.newsapp.custom.CustomViewPager;
import com.renmetix.newsapp.custom.MyTextSwitcher;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alert_text_view, "field 'alertTV'", TextView.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refresh_rl, "field 'refreshRL'", LinearLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.mMyTextSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mMyTextSwitcher'", MyTextSwitcher.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", CustomTabLayout.class);
    // marquee_layout is a plain View, so it is looked up without a type cast.
    target.marquee_layout = Utils.findRequiredView(source, R.id.marquee_layout, "field 'marquee_layout'");
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.alertTV = null;
    target.refreshRL = null;
    target.progress_bar = null;
    target.mMyTextSwitcher = null;
    target.project = null;
    target.marquee_layout = null;
  }

}
