package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab strip and the pager as separate fields. Linking tabLayout to viewPager is left to
 * the caller.
 */
public final class ActivityTeachingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout confirmRL;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * confirmRL and rootView share a type, so a call with the two swapped still compiles.
   */
  public ActivityTeachingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confirmRL, @NonNull TextView skip, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.confirmRL = confirmRL;
    this.skip = skip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
