/*
 * Wires NewsDetailActivity's single pager field to the view with ID viewPager. unbind() releases
 * it.
 */
package com.renmetix.newsapp.newsDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ScrollAbleViewPager.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // The target is cleared first, so any later unbind() call returns early.
    this.target = null;
    if (target == null) return;

    target.mViewPager = null;
  }
}
