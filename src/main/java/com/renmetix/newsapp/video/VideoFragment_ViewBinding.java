/*
 * Looks up the five @BindView fields of VideoFragment in the inflated view and assigns them, after
 * the base binding has set its own fields. findRequiredViewAsType fails when an id is missing or
 * its view has another type, so the layout must hold all five ids with matching classes.
 */
package com.renmetix.newsapp.Video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.BaseFragment.BaseFragment_ViewBinding;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CustomViewPager;

public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }
}
