package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Like FragmentNoLiveAndArrowNewsBinding, but it also carries imgNoLiveNewsBack. It has no inflate
 * method, so the constructor is the only way to build it.
 */
public final class FragmentNoLiveNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoLiveNewsBack;

  @NonNull
  public final ImageView imgNoLiveNewsSearch;

  @NonNull
  public final RetryLayoutBinding includeRetry;

  @NonNull
  public final ProgressBar progressBarNoLiveNewsLoad;

  @NonNull
  public final TabLayout tlNoLiveNewsScrollableTab;

  @NonNull
  public final ViewPager2 vpNoLiveNewsTabView;

  /**
   * The two ImageView arguments come first and second. Swapping them would not be caught, because
   * both have the same type.
   */
  public FragmentNoLiveNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoLiveNewsBack, @NonNull ImageView imgNoLiveNewsSearch,
      @NonNull RetryLayoutBinding includeRetry, @NonNull ProgressBar progressBarNoLiveNewsLoad,
      @NonNull TabLayout tlNoLiveNewsScrollableTab, @NonNull ViewPager2 vpNoLiveNewsTabView) {
    this.rootView = rootView;
    this.imgNoLiveNewsBack = imgNoLiveNewsBack;
    this.imgNoLiveNewsSearch = imgNoLiveNewsSearch;
    this.includeRetry = includeRetry;
    this.progressBarNoLiveNewsLoad = progressBarNoLiveNewsLoad;
    this.tlNoLiveNewsScrollableTab = tlNoLiveNewsScrollableTab;
    this.vpNoLiveNewsTabView = vpNoLiveNewsTabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
