package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Wraps a single SafeRecyclerView under a ConstraintLayout root.
 */
public final class ItemSearchPopularViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SafeRecyclerView recyclerSearchPopularView;

  /**
   * No null checks are made, since the annotations are not enforced at runtime.
   */
  public ItemSearchPopularViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerSearchPopularView) {
    this.rootView = rootView;
    this.recyclerSearchPopularView = recyclerSearchPopularView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
