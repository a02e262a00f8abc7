/*
 * Wires a CarouselItem to its layout through ButterKnife. The constructor looks up each of the six
 * views in the row and stores it in the holder's public fields. unbind() clears those fields
 * again, so the holder no longer keeps the row's views.
 */
package com.renmetix.newsapp.news.videoCarousel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CarouseViewPager;

public class CarouselItem_ViewBinding implements Unbinder {
  private CarouselItem target;

  public CarouselItem_ViewBinding(CarouselItem target, View source) {
    this.target = target;

    // Each lookup needs the view to exist under that ID and to have that type. Otherwise it
    // throws, and the quoted field name shows up in the error.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.pager_container = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pager_container'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CarouseViewPager.class);
    target.bottom_tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabLayout, "field 'bottom_tabLayout'", TabLayout.class);
    target.see_more = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'see_more'", TextView.class);
  }

  @Override
  public void unbind() {
    CarouselItem target = this.target;
    // The target is cleared before the fields, so a second unbind() call returns early and does
    // nothing.
    this.target = null;
    if (target == null) return;

    target.title_layout = null;
    target.category_name = null;
    target.pager_container = null;
    target.viewPager = null;
    target.bottom_tabLayout = null;
    target.see_more = null;
  }
}
