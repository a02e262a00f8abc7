/*
 * Holds typed references to the views of the activity_award layout: an event image and title, a
 * progress bar, a SafeRecyclerView, and the retry and toolbar includes wrapped in their own
 * bindings. The inflate overloads create the root and hand it to bind. bind resolves each child by
 * ID and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;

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

  /**
   * Wraps the included toolbar layout in a ToolbarLayoutWithTitleBinding, although the include's
   * ID here is toolbar.
   */
  @NonNull
  public final ToolbarLayoutWithTitleBinding toolbar;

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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false, and the explicit
    // addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the view that was
    // not found. The order of the lookups fixes which ID is reported when several are missing.
    missingId: {
      id = R.id.eventImg;
      ProportionImageView eventImg = ViewBindings.findChildViewById(rootView, id);
      if (eventImg == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SafeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found; a failure inside RetryLayoutBinding.bind
      // propagates from here before the toolbar is checked.
      RetryLayoutBinding binding_retryLayout = RetryLayoutBinding.bind(retryLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutWithTitleBinding binding_toolbar = ToolbarLayoutWithTitleBinding.bind(toolbar);

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAwardBinding((LinearLayout) rootView, eventImg, eventTitle, progressbar,
          recyclerView, binding_retryLayout, binding_toolbar);
    }
    // Only reached through a break. The resource name in the message identifies the missing child,
    // for example a layout without eventTitle reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
