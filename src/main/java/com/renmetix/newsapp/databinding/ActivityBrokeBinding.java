package com.renmetix.newsapp.databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * View holder for one layout with a MemberToolbarBinding toolbar and a RetryLayoutBinding. Fields
 * never change after construction.
 */
public final class ActivityBrokeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button editMemberInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final MemberToolbarBinding toolbar;

  public ActivityBrokeBinding(@NonNull RelativeLayout rootView, @NonNull Button editMemberInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button nextStep,
      @NonNull ProgressBar progressBar, @NonNull SafeRecyclerView recyclerView,
      @NonNull RetryLayoutBinding retryLayout, @NonNull MemberToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editMemberInfo = editMemberInfo;
    this.nestedScrollView = nestedScrollView;
    this.nextStep = nextStep;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryLayout = retryLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout given as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
