/*
 * Wraps the root FrameLayout of the activity_footer_video layout and references no child views.
 * The private constructor leaves bind, called directly or through inflate, as the only way to
 * obtain an instance. bind rejects a null root and casts the rest.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ActivityFooterVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityFooterVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFooterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFooterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.activity_footer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFooterVideoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on a null argument, and it
    // names the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityFooterVideoBinding((FrameLayout) rootView);
  }
}
