package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views for the search, retry, loading, tab and pager controls. It has no inflate
 * method, so all six views must be passed to the constructor.
 */
public final class FragmentNoLiveAndArrowNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * Fields are assigned exactly as passed, so the tab layout and pager must not be swapped by
   * callers.
   */
  public FragmentNoLiveAndArrowNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoLiveNewsSearch, @NonNull RetryLayoutBinding includeRetry,
      @NonNull ProgressBar progressBarNoLiveNewsLoad,
      @NonNull TabLayout tlNoLiveNewsScrollableTab, @NonNull ViewPager2 vpNoLiveNewsTabView) {
    this.rootView = rootView;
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
