package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Topic content list views. The retry and toolbar fields are nested bindings rather than Views, so
 * their children are reached through them.
 */
public final class ActivityTopicContentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RetryLayoutBinding includeTopicContentRetry;

  @NonNull
  public final ItemTitleAndShareToolbarBinding includeTopicContentToolBar;

  @NonNull
  public final ProgressBar progressBarTopicContentLoad;

  @NonNull
  public final SafeRecyclerView recyclerTopicContent;

  /**
   * Pull-to-refresh container, kept apart from progressBarTopicContentLoad, which is a separate
   * loading indicator.
   */
  @NonNull
  public final SwipeRefreshLayout slTopicContentRefresh;

  @NonNull
  public final ImageView waterMark;

  /**
   * Takes seven non-null arguments in declaration order. The two nested bindings are passed whole,
   * not as their root views.
   */
  public ActivityTopicContentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RetryLayoutBinding includeTopicContentRetry,
      @NonNull ItemTitleAndShareToolbarBinding includeTopicContentToolBar,
      @NonNull ProgressBar progressBarTopicContentLoad,
      @NonNull SafeRecyclerView recyclerTopicContent,
      @NonNull SwipeRefreshLayout slTopicContentRefresh, @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.includeTopicContentRetry = includeTopicContentRetry;
    this.includeTopicContentToolBar = includeTopicContentToolBar;
    this.progressBarTopicContentLoad = progressBarTopicContentLoad;
    this.recyclerTopicContent = recyclerTopicContent;
    this.slTopicContentRefresh = slTopicContentRefresh;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
