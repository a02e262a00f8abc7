package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the private root RelativeLayout, which callers reach through getRoot().
 */
public final class DialogLottieInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public DialogLottieInfoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
