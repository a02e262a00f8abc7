/*
 * Wraps the root of the item_award_divide layout with no child fields; the private constructor
 * leaves inflate and bind as the only way to obtain an instance.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

/**
 * Exposes nothing but getRoot, typed as plain View.
 */
public final class ItemAwardDivideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemAwardDivideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when asked, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemAwardDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_award_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view type, since no cast or child lookup is made.
   */
  @NonNull
  public static ItemAwardDivideBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with message rootView right away, instead
    // of storing null for getRoot to return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAwardDivideBinding(rootView);
  }
}
