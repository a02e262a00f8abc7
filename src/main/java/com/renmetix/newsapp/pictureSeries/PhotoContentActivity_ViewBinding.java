/*
 * Connects the photo viewer's five view fields to views found by ID in a source view, and clears
 * them again on unbind.
 */
package com.renmetix.newsapp.pictureSeries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;

public class PhotoContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind().
   */
  private PhotoContentActivity target;

  @UiThread
  public PhotoContentActivity_ViewBinding(PhotoContentActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ScrollAbleViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.pagerTV = Utils.findRequiredViewAsType(source, R.id.pagerTV, "field 'pagerTV'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoContentActivity target = this.target;
    // A second unbind throws, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.back = null;
    target.pagerTV = null;
    target.share = null;
    target.describe = null;
  }
}
