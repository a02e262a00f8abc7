/*
 * Inflates or wraps dialog_item, exposing its FrameLayout root; bind performs no child lookups,
 * only a null check and a cast.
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

public final class DialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public DialogItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent contributes LayoutParams only.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout throws ClassCastException.
    return new DialogItemBinding((FrameLayout) rootView);
  }
}
