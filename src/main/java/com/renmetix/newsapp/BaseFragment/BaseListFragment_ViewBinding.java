/*
 * Sets BaseListFragment's bound view fields from an inflated layout and clears them again later.
 * The constructor looks up each id under source with findRequiredViewAsType, which fails when a
 * view is missing or of the wrong type. unbind nulls the same ten fields and works only once.
 */
package com.renmetix.newsapp.BaseFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.BannerViewPager;

public class BaseListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", ConstraintLayout.class);
    target.banner_view_pager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'banner_view_pager'", BannerViewPager.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.proportion_image = Utils.findRequiredViewAsType(source, R.id.proportion_image, "field 'proportion_image'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.vArrowHint = Utils.findRequiredViewAsType(source, R.id.vArrowHint, "field 'vArrowHint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.banner_layout = null;
    target.banner_view_pager = null;
    target.refreshRL = null;
    target.proportion_image = null;
    target.recycler_view = null;
    target.refresh = null;
    target.mProgressBar = null;
    target.alertTV = null;
    target.vArrowHint = null;
  }
}
