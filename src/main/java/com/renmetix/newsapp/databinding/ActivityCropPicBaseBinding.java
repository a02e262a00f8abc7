package com.renmetix.newsapp.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout holding only cropImage under a ConstraintLayout root.
 */
public final class ActivityCropPicBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cropImage;

  /**
   * Both views are stored unchecked.
   */
  public ActivityCropPicBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cropImage) {
    this.rootView = rootView;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
