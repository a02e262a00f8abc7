package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * include is a nested ItemNewsListBinding, and the views of the included layout are reached
 * through it.
 */
public final class ItemNewsContentExtendNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemNewsListBinding include;

  public ItemNewsContentExtendNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsListBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
