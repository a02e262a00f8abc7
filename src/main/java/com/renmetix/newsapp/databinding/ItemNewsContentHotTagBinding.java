package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * newsContentHotTag is a LinearLayout kept apart from the ConstraintLayout root that getRoot
 * returns.
 */
public final class ItemNewsContentHotTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout newsContentHotTag;

  public ItemNewsContentHotTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newsContentHotTag) {
    this.rootView = rootView;
    this.newsContentHotTag = newsContentHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
