package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds just the private root; anything inside it must be found from getRoot().
 */
public final class DialogCoinInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public DialogCoinInfoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
