/*
 * Binds activity_topic_content_list. bind finds six required IDs under the RelativeLayout root and
 * wraps the retry and toolbar include views in RetryLayoutBinding and
 * ItemTitleAndShareToolbarBinding. It passes those bindings, with the progress bar,
 * SafeRecyclerView, SwipeRefreshLayout and watermark ImageView, to the constructor. Lookups follow
 * a fixed order, and the first ID not found ends binding with a NullPointerException naming it.
 * Each nested binding is built as soon as its view is found, so its own checks run before later
 * IDs are searched.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ActivityTopicContentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding over the included retry view; its inner views are reached through this
   * object's fields, not through the root.
   */
  @NonNull
  public final RetryLayoutBinding includeTopicContentRetry;

  /**
   * A nested binding for the toolbar include; its child views are exposed by that binding, not
   * here.
   */
  @NonNull
  public final ItemTitleAndShareToolbarBinding includeTopicContentToolBar;

  @NonNull
  public final ProgressBar progressBarTopicContentLoad;

  @NonNull
  public final SafeRecyclerView recyclerTopicContent;

  @NonNull
  public final SwipeRefreshLayout slTopicContentRefresh;

  @NonNull
  public final ImageView waterMark;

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

  @NonNull
  public static ActivityTopicContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only supplies LayoutParams; the root is attached below on request.
    View root = inflater.inflate(R.layout.activity_topic_content_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicContentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned just before each lookup, so a break leaves it on the missing one. For
    // example, if progressBarTopicContentLoad is absent, both nested bindings have already been
    // built and are dropped with the thrown exception, and the message names
    // progressBarTopicContentLoad.
    missingId: {
      id = R.id.includeTopicContentRetry;
      View includeTopicContentRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeTopicContentRetry == null) {
        break missingId;
      }
      // Called only with a found view; any exception from the nested bind propagates out of this
      // method unchanged.
      RetryLayoutBinding binding_includeTopicContentRetry =
          RetryLayoutBinding.bind(includeTopicContentRetry);

      id = R.id.includeTopicContentToolBar;
      View includeTopicContentToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopicContentToolBar == null) {
        break missingId;
      }
      ItemTitleAndShareToolbarBinding binding_includeTopicContentToolBar =
          ItemTitleAndShareToolbarBinding.bind(includeTopicContentToolBar);

      id = R.id.progressBarTopicContentLoad;
      ProgressBar progressBarTopicContentLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTopicContentLoad == null) {
        break missingId;
      }

      id = R.id.recyclerTopicContent;
      SafeRecyclerView recyclerTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopicContent == null) {
        break missingId;
      }

      id = R.id.slTopicContentRefresh;
      // The view under this ID must be a SwipeRefreshLayout or a subclass; otherwise this
      // assignment throws ClassCastException.
      SwipeRefreshLayout slTopicContentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slTopicContentRefresh == null) {
        break missingId;
      }

      id = R.id.waterMark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout.
      return new ActivityTopicContentListBinding((RelativeLayout) rootView,
          binding_includeTopicContentRetry, binding_includeTopicContentToolBar,
          progressBarTopicContentLoad, recyclerTopicContent, slTopicContentRefresh, waterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
