package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * rootView is private and read through getRoot(); recyclerView is the only child exposed as a
 * field.
 */
public final class DialogBrokeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SafeRecyclerView recyclerView;

  public DialogBrokeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
