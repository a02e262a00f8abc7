/*
 * Inflates or wraps activity_programme_content and exposes its RelativeLayout root. bind looks up
 * no children, so any RelativeLayout passed in yields a binding.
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

public final class ActivityProgrammeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityProgrammeContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgrammeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no LayoutParams from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgrammeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_programme_content, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgrammeContentBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and produce a binding whose root is null;
    // this way a null argument fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityProgrammeContentBinding((RelativeLayout) rootView);
  }
}
