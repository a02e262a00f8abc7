package com.renmetix.newsapp.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are ImageViews, and getRoot returns rootView, so the layout root is itself an image.
 */
public final class ItemNewsContentImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imgNewsContent;

  public ItemNewsContentImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgNewsContent) {
    this.rootView = rootView;
    this.imgNewsContent = imgNewsContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
