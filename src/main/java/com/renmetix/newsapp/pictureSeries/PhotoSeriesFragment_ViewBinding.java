/*
 * Binds the category screen's tab layout, pager, alert text, retry layout and progress bar by ID,
 * on top of the views the base fragment binding handles, and clears them on unbind.
 */
package com.renmetix.newsapp.pictureSeries;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.BaseFragment.BaseFragment_ViewBinding;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CustomViewPager;

public class PhotoSeriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PhotoSeriesFragment target;

  @UiThread
  public PhotoSeriesFragment_ViewBinding(PhotoSeriesFragment target, View source) {
    // Base views are bound first, through the parent constructor.
    super(target, source);
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", CustomViewPager.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhotoSeriesFragment target = this.target;
    // Throws on a second call because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.alertTV = null;
    target.refreshRL = null;
    target.mProgressBar = null;

    // Parent bindings are released after this class's own fields.
    super.unbind();
  }
}
