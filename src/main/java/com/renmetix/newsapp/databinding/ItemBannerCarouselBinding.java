package com.renmetix.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The constructor is private, so instances can only be created inside this class.
   */
  private ItemBannerCarouselBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
