package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of a project carousel page: icon, arrow, tabs, "more" text and a ViewPager2.
 */
public final class ItemProjectCarouselPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgProjectPageIcon;

  @NonNull
  public final ImageView imgProjectRightArrow;

  @NonNull
  public final TabLayout tlProjectPageTab;

  @NonNull
  public final TextView tvProjectPageMore;

  @NonNull
  public final ViewPager2 vpProjectPage;

  /**
   * The two ImageViews come right after the root, and swapping icon and arrow still compiles.
   * Nulls are stored without a check.
   */
  public ItemProjectCarouselPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProjectPageIcon, @NonNull ImageView imgProjectRightArrow,
      @NonNull TabLayout tlProjectPageTab, @NonNull TextView tvProjectPageMore,
      @NonNull ViewPager2 vpProjectPage) {
    this.rootView = rootView;
    this.imgProjectPageIcon = imgProjectPageIcon;
    this.imgProjectRightArrow = imgProjectRightArrow;
    this.tlProjectPageTab = tlProjectPageTab;
    this.tvProjectPageMore = tvProjectPageMore;
    this.vpProjectPage = vpProjectPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
