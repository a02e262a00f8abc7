package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.ProportionImageView;

/**
 * The root is itself a ProportionImageView, the same type as imgNewsContent, and getRoot returns
 * it with that type.
 */
public final class ItemNewsImageBinding implements ViewBinding {
  @NonNull
  public final ProportionImageView rootView;

  @NonNull
  public final ProportionImageView imgNewsContent;

  public ItemNewsImageBinding(@NonNull ProportionImageView rootView,
      @NonNull ProportionImageView imgNewsContent) {
    this.rootView = rootView;
    this.imgNewsContent = imgNewsContent;
  }

  @Override
  @NonNull
  public ProportionImageView getRoot() {
    return rootView;
  }
}
