package com.renmetix.newsapp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a private FrameLayout root; children must be looked up from getRoot().
 */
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

}
