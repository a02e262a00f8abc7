package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the root and a single ViewPager2, vpNewsDetail.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpNewsDetail;

  /**
   * Both arguments are stored as given, without null checks.
   */
  public ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpNewsDetail) {
    this.rootView = rootView;
    this.vpNewsDetail = vpNewsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
