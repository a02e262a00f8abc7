package com.renmetix.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAwardDivideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The constructor is private, so only code inside this class can create instances.
   */
  private ItemAwardDivideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
