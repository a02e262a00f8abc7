package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes adLayout and progress as fields. rootView stays private and is reached only through
 * getRoot().
 */
public final class DialogCoverAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * rootView and contentLayout are both RelativeLayouts, so a swapped call still compiles.
   */
  public DialogCoverAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressBar progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
