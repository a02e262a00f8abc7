package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * vVideoLayout and rootView are both ConstraintLayouts, so mixing up the two arguments still
 * compiles.
 */
public final class ItemNewsContentVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vVideoLayout;

  public ItemNewsContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vVideoLayout) {
    this.rootView = rootView;
    this.vVideoLayout = vVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
