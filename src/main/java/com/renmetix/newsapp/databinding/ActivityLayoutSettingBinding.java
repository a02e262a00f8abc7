package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and two TextViews, tvLayoutBig and tvLayoutSmall.
 */
public final class ActivityLayoutSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutBig;

  @NonNull
  public final TextView tvLayoutSmall;

  /**
   * Stores both views unchecked; each is set once.
   */
  public ActivityLayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutBig, @NonNull TextView tvLayoutSmall) {
    this.rootView = rootView;
    this.tvLayoutBig = tvLayoutBig;
    this.tvLayoutSmall = tvLayoutSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
