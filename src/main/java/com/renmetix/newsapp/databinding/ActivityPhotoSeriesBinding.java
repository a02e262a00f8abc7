package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root RelativeLayout, so callers get no child views from this binding.
 */
public final class ActivityPhotoSeriesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityPhotoSeriesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
