/*
 * Inflates the fragment_news layout and gathers its two tab rows, two icons, progress bar, view
 * pager and two included sub-layouts into final fields, so callers reach each view through a field
 * rather than a fresh id lookup. Callers either use an inflate overload or pass an already
 * inflated root to bind. Every path looks up ids in a fixed order inside a labeled block and calls
 * the constructor only after every id resolves. The first id that resolves to nothing ends the
 * search, and that id is raised as a NullPointerException. The two-argument inflate checks more
 * ids than bind, including children of the marquee include, and builds the marquee binding itself
 * instead of calling its bind.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds only view references, each set once in the constructor; it never inflates, attaches or
 * detaches anything itself.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also returned by getRoot; every factory casts the root to
   * RelativeLayout, so the layout's top element must be that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewsGifLive;

  @NonNull
  public final ImageView imgNewsSearch;

  /**
   * Nested binding for the marquee include, so that include's own views are reached through this
   * object and not through fields here.
   */
  @NonNull
  public final ItemBaseMarqueeBinding includeNewsMarquee;

  /**
   * Nested binding for the retry include; its child views live on RetryLayoutBinding.
   */
  @NonNull
  public final RetryLayoutBinding includeRetry;

  @NonNull
  public final ProgressBar progressBarNewsLoad;

  @NonNull
  public final TabLayout tlNewsHotEventTab;

  @NonNull
  public final TabLayout tlNewsScrollableTab;

  @NonNull
  public final ViewPager2 vpNewsTabView;

  /**
   * Stores each argument as given and checks none of them; the factories are what ensure every
   * argument is non-null before calling it.
   */
  public FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNewsGifLive, @NonNull ImageView imgNewsSearch,
      @NonNull ItemBaseMarqueeBinding includeNewsMarquee, @NonNull RetryLayoutBinding includeRetry,
      @NonNull ProgressBar progressBarNewsLoad, @NonNull TabLayout tlNewsHotEventTab,
      @NonNull TabLayout tlNewsScrollableTab, @NonNull ViewPager2 vpNewsTabView) {
    this.rootView = rootView;
    this.imgNewsGifLive = imgNewsGifLive;
    this.imgNewsSearch = imgNewsSearch;
    this.includeNewsMarquee = includeNewsMarquee;
    this.includeRetry = includeRetry;
    this.progressBarNewsLoad = progressBarNewsLoad;
    this.tlNewsHotEventTab = tlNewsHotEventTab;
    this.tlNewsScrollableTab = tlNewsScrollableTab;
    this.vpNewsTabView = vpNewsTabView;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type, so callers need no cast from
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so a non-null parent only supplies layout parameters for
   * the root and never receives the new view. Unlike bind, it resolves the marquee include's
   * children itself, so a change to that include's layout has to be matched here as well as in
   * ItemBaseMarqueeBinding.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_news, parent, false);
    // Any missing required view breaks out to the exception below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found.
    missingId: {
      id = R.id.imgNewsGifLive;
      ImageView imgNewsGifLive = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsGifLive == null) {
        break missingId;
      }

      id = R.id.imgNewsSearch;
      ImageView imgNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsSearch == null) {
        break missingId;
      }

      // Only the include's root is searched under rootView; the include's children are then
      // searched inside that root.
      id = R.id.include_news_marquee;
      View includeNewsMarquee = ViewBindings.findChildViewById(rootView, id);
      if (includeNewsMarquee == null) {
        break missingId;
      }

      // The include's children are matched by literal integer ids, which must equal the ids the
      // marquee layout gives those views.
      id = 2131362296;
      ImageView imgMarquee = ViewBindings.findChildViewById(includeNewsMarquee, id);
      if (imgMarquee == null) {
        break missingId;
      }

      id = 2131362701;
      SafeRecyclerView recyclerMarquee = ViewBindings.findChildViewById(includeNewsMarquee, id);
      if (recyclerMarquee == null) {
        break missingId;
      }

      id = 2131362747;
      RelativeLayout rlMarquee = ViewBindings.findChildViewById(includeNewsMarquee, id);
      if (rlMarquee == null) {
        break missingId;
      }
      // The include root is cast to RelativeLayout, so a marquee layout with another top element
      // type throws ClassCastException here.
      ItemBaseMarqueeBinding binding_includeNewsMarquee = new ItemBaseMarqueeBinding(
          (RelativeLayout) includeNewsMarquee, imgMarquee, recyclerMarquee);

      id = R.id.include_retry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      // Only the presence of the include root is checked here; RetryLayoutBinding.bind resolves
      // the views inside it.
      RetryLayoutBinding binding_includeRetry = RetryLayoutBinding.bind(includeRetry);

      id = R.id.progressBarNewsLoad;
      ProgressBar progressBarNewsLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsLoad == null) {
        break missingId;
      }

      id = R.id.tlNewsHotEventTab;
      TabLayout tlNewsHotEventTab = ViewBindings.findChildViewById(rootView, id);
      if (tlNewsHotEventTab == null) {
        break missingId;
      }

      id = R.id.tlNewsScrollableTab;
      TabLayout tlNewsScrollableTab = ViewBindings.findChildViewById(rootView, id);
      if (tlNewsScrollableTab == null) {
        break missingId;
      }

      id = R.id.topNewsTabLayout;
      LinearLayout topNewsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNewsTabLayout == null) {
        break missingId;
      }

      id = R.id.vpNewsTabView;
      ViewPager2 vpNewsTabView = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsTabView == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded.
      return new FragmentNewsBinding((RelativeLayout) rootView, imgNewsGifLive, imgNewsSearch,
          binding_includeNewsMarquee, binding_includeRetry, progressBarNewsLoad, tlNewsHotEventTab,
          tlNewsScrollableTab, vpNewsTabView);
    }
    // Example: if the search icon is absent, id still holds R.id.imgNewsSearch, and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Routes through the three-argument overload and so through bind, not through the two-argument
   * inflate above; with no parent, no container layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root only when attachToParent is true. In that case
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads views from a tree already inflated from fragment_news and changes nothing in that tree.
   */
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, so ids after a missing one are never checked.
    missingId: {
      id = R.id.imgNewsGifLive;
      ImageView imgNewsGifLive = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsGifLive == null) {
        break missingId;
      }

      id = R.id.imgNewsSearch;
      ImageView imgNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsSearch == null) {
        break missingId;
      }

      id = R.id.include_news_marquee;
      View includeNewsMarquee = ViewBindings.findChildViewById(rootView, id);
      if (includeNewsMarquee == null) {
        break missingId;
      }
      // Here the marquee include is only checked for presence, and its children are left to
      // ItemBaseMarqueeBinding.bind.
      ItemBaseMarqueeBinding binding_includeNewsMarquee =
          ItemBaseMarqueeBinding.bind(includeNewsMarquee);

      id = R.id.include_retry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      RetryLayoutBinding binding_includeRetry = RetryLayoutBinding.bind(includeRetry);

      id = R.id.progressBarNewsLoad;
      ProgressBar progressBarNewsLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsLoad == null) {
        break missingId;
      }

      id = R.id.tlNewsHotEventTab;
      TabLayout tlNewsHotEventTab = ViewBindings.findChildViewById(rootView, id);
      if (tlNewsHotEventTab == null) {
        break missingId;
      }

      id = R.id.tlNewsScrollableTab;
      TabLayout tlNewsScrollableTab = ViewBindings.findChildViewById(rootView, id);
      if (tlNewsScrollableTab == null) {
        break missingId;
      }

      id = R.id.vpNewsTabView;
      ViewPager2 vpNewsTabView = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsTabView == null) {
        break missingId;
      }

      return new FragmentNewsBinding((RelativeLayout) rootView, imgNewsGifLive, imgNewsSearch,
          binding_includeNewsMarquee, binding_includeRetry, progressBarNewsLoad, tlNewsHotEventTab,
          tlNewsScrollableTab, vpNewsTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
