/*
 * Binds fragment_news_list, which holds a list, a swipe-refresh container, a progress bar, an
 * image and a retry include, into final fields plus the root. There are two routes. The
 * two-argument inflate does its own lookups right after inflating, while the one- and
 * three-argument forms inflate and pass the root to bind. Both routes check the same five ids in
 * the same order and end in the same constructor. A missing id stops the lookups and is raised as
 * a NullPointerException naming that id.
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

/**
 * Holds only view references, each set once in the constructor.
 */
public final class FragmentNewsListBinding implements ViewBinding {
  /**
   * Layout top element; both lookup routes cast it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewsListProportion;

  /**
   * Nested binding for the retry include; that include's views are read through it.
   */
  @NonNull
  public final RetryLayoutBinding includeListRetry;

  @NonNull
  public final ProgressBar progressBarNewsListLoad;

  /**
   * Typed as the app's SafeRecyclerView, so the layout must use that class, or a subclass, for
   * this id.
   */
  @NonNull
  public final SafeRecyclerView rlNewsListView;

  @NonNull
  public final SwipeRefreshLayout slNewsListRefresh;

  /**
   * Assigns without checks; the factories are what ensure every argument is non-null.
   */
  public FragmentNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNewsListProportion, @NonNull RetryLayoutBinding includeListRetry,
      @NonNull ProgressBar progressBarNewsListLoad, @NonNull SafeRecyclerView rlNewsListView,
      @NonNull SwipeRefreshLayout slNewsListRefresh) {
    this.rootView = rootView;
    this.imgNewsListProportion = imgNewsListProportion;
    this.includeListRetry = includeListRetry;
    this.progressBarNewsListLoad = progressBarNewsListLoad;
    this.rlNewsListView = rlNewsListView;
    this.slNewsListRefresh = slNewsListRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Repeats bind's lookups inline instead of calling bind, so any id added to or removed from this
   * layout has to be changed in both places. The root is never added to parent.
   */
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_news_list, parent, false);
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view.
    missingId: {
      id = R.id.imgNewsListProportion;
      ImageView imgNewsListProportion = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsListProportion == null) {
        break missingId;
      }

      id = R.id.include_list_retry;
      View includeListRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeListRetry == null) {
        break missingId;
      }
      // Only the include root's presence is checked here; its children are resolved by
      // RetryLayoutBinding.bind.
      RetryLayoutBinding binding_includeListRetry = RetryLayoutBinding.bind(includeListRetry);

      id = R.id.progressBarNewsListLoad;
      ProgressBar progressBarNewsListLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsListLoad == null) {
        break missingId;
      }

      id = R.id.rlNewsListView;
      SafeRecyclerView rlNewsListView = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsListView == null) {
        break missingId;
      }

      id = R.id.slNewsListRefresh;
      SwipeRefreshLayout slNewsListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slNewsListRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new FragmentNewsListBinding((RelativeLayout) rootView, imgNewsListProportion,
          binding_includeListRetry, progressBarNewsListLoad, rlNewsListView, slNewsListRefresh);
    }
    // Example: without the refresh container, id stays R.id.slNewsListRefresh, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Goes to the three-argument overload, not the two-argument one, so the lookups run in bind.
   */
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads views from a root inflated from fragment_news_list without changing the tree; it stops
   * at the first missing id.
   */
  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgNewsListProportion;
      ImageView imgNewsListProportion = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsListProportion == null) {
        break missingId;
      }

      id = R.id.include_list_retry;
      View includeListRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeListRetry == null) {
        break missingId;
      }
      RetryLayoutBinding binding_includeListRetry = RetryLayoutBinding.bind(includeListRetry);

      id = R.id.progressBarNewsListLoad;
      ProgressBar progressBarNewsListLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsListLoad == null) {
        break missingId;
      }

      id = R.id.rlNewsListView;
      SafeRecyclerView rlNewsListView = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsListView == null) {
        break missingId;
      }

      id = R.id.slNewsListRefresh;
      SwipeRefreshLayout slNewsListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slNewsListRefresh == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((RelativeLayout) rootView, imgNewsListProportion,
          binding_includeListRetry, progressBarNewsListLoad, rlNewsListView, slNewsListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
