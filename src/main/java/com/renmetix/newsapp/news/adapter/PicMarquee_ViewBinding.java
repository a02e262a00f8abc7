/*
 * The constructor copies the carousel pager, two icons and the tab layout from the row into
 * PicMarquee; unbind clears all four and releases the holder. It runs inside PicMarquee's
 * constructor before the pager's id is replaced, so the lookup still sees R.id.mViewPager.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CarouseViewPager;

public class PicMarquee_ViewBinding implements Unbinder {
  private PicMarquee target;

  public PicMarquee_ViewBinding(PicMarquee target, View source) {
    this.target = target;

    // The pager must be a CarouseViewPager; any other class at this id makes binding throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CarouseViewPager.class);
    target.icon_pic_marquee_left = Utils.findRequiredViewAsType(source, R.id.icon_pic_marquee_left, "field 'icon_pic_marquee_left'", ImageView.class);
    target.icon_pic_marquee_right = Utils.findRequiredViewAsType(source, R.id.icon_pic_marquee_right, "field 'icon_pic_marquee_right'", ImageView.class);
    target.bottom_tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabLayout, "field 'bottom_tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PicMarquee target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.icon_pic_marquee_left = null;
    target.icon_pic_marquee_right = null;
    target.bottom_tabLayout = null;
  }
}
