/*
 * Wraps the ConstraintLayout root of the activity_member_callback layout, with no child views
 * referenced. Both inflate overloads inflate the layout and pass the root to bind, which only
 * null-checks and casts it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ActivityMemberCallbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityMemberCallbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the branch below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_member_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCallbackBinding bind(@NonNull View rootView) {
    // Nothing else in this bind touches the argument before the cast, so this explicit check is
    // what rejects null with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new ActivityMemberCallbackBinding((ConstraintLayout) rootView);
  }
}
