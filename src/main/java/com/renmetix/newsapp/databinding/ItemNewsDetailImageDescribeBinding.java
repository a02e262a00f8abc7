package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two divider views and one text view in a ConstraintLayout root. divider2 and divider3 share a
 * type, so swapping them still compiles.
 */
public final class ItemNewsDetailImageDescribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView newsDetailText;

  public ItemNewsDetailImageDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView newsDetailText) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.newsDetailText = newsDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
