/*
 * Binds fragment_no_live_and_arrow_news, which holds a search icon, a retry include, a progress
 * bar, a tab row and a ViewPager2, into final fields. Both inflate overloads inflate the layout
 * detached, optionally attach it, and call bind. bind checks the five ids in order and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;

/**
 * Holds view references only, each assigned once in the constructor.
 */
public final class FragmentNoLiveAndArrowNewsBinding implements ViewBinding {
  /**
   * Layout top element; bind casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoLiveNewsSearch;

  /**
   * Looked up by R.id.includeRetry, a different id from the include_retry that FragmentNewsBinding
   * uses, so the two layouts cannot share an id name for this include.
   */
  @NonNull
  public final RetryLayoutBinding includeRetry;

  @NonNull
  public final ProgressBar progressBarNoLiveNewsLoad;

  @NonNull
  public final TabLayout tlNoLiveNewsScrollableTab;

  @NonNull
  public final ViewPager2 vpNoLiveNewsTabView;

  /**
   * Stores the arguments without checks; bind supplies only non-null values.
   */
  public FragmentNoLiveAndArrowNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoLiveNewsSearch, @NonNull RetryLayoutBinding includeRetry,
      @NonNull ProgressBar progressBarNoLiveNewsLoad,
      @NonNull TabLayout tlNoLiveNewsScrollableTab, @NonNull ViewPager2 vpNoLiveNewsTabView) {
    this.rootView = rootView;
    this.imgNoLiveNewsSearch = imgNoLiveNewsSearch;
    this.includeRetry = includeRetry;
    this.progressBarNoLiveNewsLoad = progressBarNoLiveNewsLoad;
    this.tlNoLiveNewsScrollableTab = tlNoLiveNewsScrollableTab;
    this.vpNoLiveNewsTabView = vpNoLiveNewsTabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so no container layout parameters reach the root.
   */
  @NonNull
  public static FragmentNoLiveAndArrowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and calls addView only when attachToParent is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentNoLiveAndArrowNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_live_and_arrow_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads views from a tree inflated from the matching layout.
   */
  @NonNull
  public static FragmentNoLiveAndArrowNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.imgNoLiveNewsSearch;
      ImageView imgNoLiveNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNoLiveNewsSearch == null) {
        break missingId;
      }

      id = R.id.includeRetry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      RetryLayoutBinding binding_includeRetry = RetryLayoutBinding.bind(includeRetry);

      id = R.id.progressBarNoLiveNewsLoad;
      ProgressBar progressBarNoLiveNewsLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNoLiveNewsLoad == null) {
        break missingId;
      }

      id = R.id.tlNoLiveNewsScrollableTab;
      TabLayout tlNoLiveNewsScrollableTab = ViewBindings.findChildViewById(rootView, id);
      if (tlNoLiveNewsScrollableTab == null) {
        break missingId;
      }

      id = R.id.vpNoLiveNewsTabView;
      ViewPager2 vpNoLiveNewsTabView = ViewBindings.findChildViewById(rootView, id);
      if (vpNoLiveNewsTabView == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded.
      return new FragmentNoLiveAndArrowNewsBinding((RelativeLayout) rootView, imgNoLiveNewsSearch,
          binding_includeRetry, progressBarNoLiveNewsLoad, tlNoLiveNewsScrollableTab,
          vpNoLiveNewsTabView);
    }
    // Example: a missing tab row leaves id at R.id.tlNoLiveNewsScrollableTab, which becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
