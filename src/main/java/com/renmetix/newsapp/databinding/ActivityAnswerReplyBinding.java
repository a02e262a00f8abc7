package com.renmetix.newsapp.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * @noinspection ALL
 */
public final class ActivityAnswerReplyBinding implements ViewBinding {
  /**
   * Holds the views of one inflated layout. retryLayout and toolbarLayoutWithTitle are nested
   * bindings, not views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final ToolbarLayoutWithTitleBinding toolbarLayoutWithTitle;

  public ActivityAnswerReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SafeRecyclerView recyclerView,
      @NonNull RetryLayoutBinding retryLayout,
      @NonNull ToolbarLayoutWithTitleBinding toolbarLayoutWithTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryLayout = retryLayout;
    this.toolbarLayoutWithTitle = toolbarLayoutWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
