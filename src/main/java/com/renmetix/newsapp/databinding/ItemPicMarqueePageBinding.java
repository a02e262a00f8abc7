package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip and ViewPager2 of a marquee page. The references are final and never
 * reassigned.
 */
public final class ItemPicMarqueePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMarqueeTab;

  @NonNull
  public final ViewPager2 vpNewsListMarquee;

  /**
   * Takes views in field order. Nulls are stored without a check.
   */
  public ItemPicMarqueePageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMarqueeTab, @NonNull ViewPager2 vpNewsListMarquee) {
    this.rootView = rootView;
    this.tlMarqueeTab = tlMarqueeTab;
    this.vpNewsListMarquee = vpNewsListMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
