package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is private here, so callers reach the layout only through getRoot().
 */
public final class DialogAnswerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public DialogAnswerItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
