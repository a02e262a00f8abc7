package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Setting screen views. rootView and needUpdateTag are both RelativeLayouts, so swapping them in
 * the constructor call still compiles.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout needUpdateTag;

  /**
   * Nested binding; use its own fields to reach the toolbar views.
   */
  @NonNull
  public final MemberToolbarBinding toolbar;

  @NonNull
  public final TextView version;

  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout needUpdateTag, @NonNull MemberToolbarBinding toolbar,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.needUpdateTag = needUpdateTag;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
