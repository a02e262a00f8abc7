package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNewsListTabProjectListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListProjectItemLayout;

  @NonNull
  public final TextView tvListProjectItemTitle;

  /**
   * The title comes first, and both layouts share a type. Swapping rootView and
   * clListProjectItemLayout still compiles, but then getRoot returns the inner layout.
   */
  public ItemNewsListTabProjectListBinding(@NonNull TextView tvListProjectItemTitle,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clListProjectItemLayout) {
    this.rootView = rootView;
    this.clListProjectItemLayout = clListProjectItemLayout;
    this.tvListProjectItemTitle = tvListProjectItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
