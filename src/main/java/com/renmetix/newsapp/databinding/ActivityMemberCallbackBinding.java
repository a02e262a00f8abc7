package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no child views; only the ConstraintLayout root is kept.
 */
public final class ActivityMemberCallbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityMemberCallbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
