/*
 * Inflates or wraps the activity_photo_series layout and exposes its root as a RelativeLayout.
 * There are no child views to look up, so bind is just a null check and a cast, and both inflate
 * overloads end in bind.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ActivityPhotoSeriesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityPhotoSeriesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams without attaching anything, so the step below
    // is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_photo_series, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSeriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ActivityPhotoSeriesBinding((RelativeLayout) rootView);
  }
}
