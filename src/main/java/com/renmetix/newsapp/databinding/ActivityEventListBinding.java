package com.renmetix.newsapp.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Same field types as ActivityAnswerReplyBinding, but the title toolbar binding is named toolbar
 * here.
 */
public final class ActivityEventListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final ToolbarLayoutWithTitleBinding toolbar;

  /**
   * Stores each argument as is; nothing here checks for null.
   */
  public ActivityEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SafeRecyclerView recyclerView,
      @NonNull RetryLayoutBinding retryLayout,
      @NonNull ToolbarLayoutWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryLayout = retryLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
