package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Wraps a single SafeRecyclerView under a ConstraintLayout root.
 */
public final class ItemSearchProjectViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SafeRecyclerView recyclerSearchProjectView;

  /**
   * No null checks are made, since the annotations are not enforced at runtime.
   */
  public ItemSearchProjectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerSearchProjectView) {
    this.rootView = rootView;
    this.recyclerSearchProjectView = recyclerSearchProjectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
