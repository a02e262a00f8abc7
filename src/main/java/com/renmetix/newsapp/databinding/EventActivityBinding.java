/*
 * Binds event_activity. bind finds a ProgressBar and two include views under the RelativeLayout
 * root, wrapping one include in RetryLayoutBinding and the other in ToolbarLayoutWithTitleBinding.
 * Each nested binding is built as soon as its view is found, before the next ID is searched. The
 * first missing ID raises a NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class EventActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding over the included retry view; its inner views are its fields.
   */
  @NonNull
  public final RetryLayoutBinding retryLayout;

  /**
   * A nested binding for the toolbar include.
   */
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

  @NonNull
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent contributes LayoutParams only.
    View root = inflater.inflate(R.layout.event_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if toolbar is missing, the progress bar has resolved and the retry binding is
    // already built, and the message names toolbar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Runs only on a found view; any exception from the nested bind passes straight out of this
      // method.
      RetryLayoutBinding binding_retryLayout = RetryLayoutBinding.bind(retryLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutWithTitleBinding binding_toolbar = ToolbarLayoutWithTitleBinding.bind(toolbar);

      // The root cast assumes a RelativeLayout.
      return new EventActivityBinding((RelativeLayout) rootView, progressBar, binding_retryLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
