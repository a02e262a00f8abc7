package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Pairs a TabLayout with a ViewPager2 in a ConstraintLayout root. This class does not link the
 * tabs to the pager.
 */
public final class ItemMemberPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ItemMemberPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
