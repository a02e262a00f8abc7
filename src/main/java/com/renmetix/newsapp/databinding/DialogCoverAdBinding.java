/*
 * Binds dialog_cover_ad. bind requires adLayout, contentLayout, progress, title and tv_close under
 * the RelativeLayout root, checks them in that order, and hands all five to the constructor.
 * adLayout, progress and the view under tv_close are kept as public fields. The first ID not found
 * raises a NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class DialogCoverAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the view found under the tv_close ID.
   */
  @NonNull
  public final TextView tvClose;

  public DialogCoverAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressBar progress,
      @NonNull TextView title, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.progress = progress;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoverAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_cover_ad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoverAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if title is missing, adLayout, contentLayout and progress resolve, the message
    // names title, and tv_close is never searched.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // This view must be a RelativeLayout; another class under this ID fails the assignment with
      // ClassCastException.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout.
      return new DialogCoverAdBinding((RelativeLayout) rootView, adLayout, contentLayout, progress,
          title, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
