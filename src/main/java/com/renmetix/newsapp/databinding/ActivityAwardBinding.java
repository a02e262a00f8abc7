package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;

/**
 * Holds the views of one layout, including two nested bindings. Every field is final and set once
 * in the constructor.
 */
public final class ActivityAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProportionImageView eventImg;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final ToolbarLayoutWithTitleBinding toolbar;

  /**
   * Arguments are stored as given, without null checks. Argument order matches field order.
   */
  public ActivityAwardBinding(@NonNull LinearLayout rootView,
      @NonNull ProportionImageView eventImg, @NonNull TextView eventTitle,
      @NonNull ProgressBar progressbar, @NonNull SafeRecyclerView recyclerView,
      @NonNull RetryLayoutBinding retryLayout,
      @NonNull ToolbarLayoutWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.eventImg = eventImg;
    this.eventTitle = eventTitle;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.retryLayout = retryLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout passed in as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
