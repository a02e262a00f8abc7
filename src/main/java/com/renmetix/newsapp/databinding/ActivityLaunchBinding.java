package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root with a background image and two texts.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final ImageView imgLaunchWelcomeBg;

  @NonNull
  public final TextView tvLaunchCopyRight;

  @NonNull
  public final TextView tvLaunchSkip;

  /**
   * The image view comes first and rootView second, unlike the field order. Callers must follow
   * this order.
   */
  public ActivityLaunchBinding(@NonNull ImageView imgLaunchWelcomeBg,
      @NonNull android.widget.RelativeLayout rootView, @NonNull TextView tvLaunchCopyRight,
      @NonNull TextView tvLaunchSkip) {
    this.rootView = rootView;
    this.imgLaunchWelcomeBg = imgLaunchWelcomeBg;
    this.tvLaunchCopyRight = tvLaunchCopyRight;
    this.tvLaunchSkip = tvLaunchSkip;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }
}
