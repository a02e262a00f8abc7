package com.renmetix.newsapp.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Event screen with progressBar and two nested bindings, retryLayout and toolbar. Their views are
 * reached through their own fields.
 */
public final class EventActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final ToolbarLayoutWithTitleBinding toolbar;

  public EventActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RetryLayoutBinding retryLayout,
      @NonNull ToolbarLayoutWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryLayout = retryLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
