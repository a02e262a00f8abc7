package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds the rank list as a SafeRecyclerView in a ConstraintLayout root. Both are required non-null
 * constructor arguments.
 */
public final class ItemNewsContentRankViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SafeRecyclerView recyclerRankPopularView;

  public ItemNewsContentRankViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerRankPopularView) {
    this.rootView = rootView;
    this.recyclerRankPopularView = recyclerRankPopularView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
