package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView8;

/**
 * Holds the views of a photo carousel list row. The references are final and fixed at
 * construction.
 */
public final class ItemNewsListPhotoCarouseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgListLeftBigHint;

  @NonNull
  public final VideoCarouselImageView8 imgListPhotoCarousePic;

  @NonNull
  public final TextView tvListPhotoCarouseTitle;

  /**
   * Arguments run rootView, hint, picture, title. The annotations are not checked at runtime, so a
   * null passed here is stored as is.
   */
  public ItemNewsListPhotoCarouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgListLeftBigHint,
      @NonNull VideoCarouselImageView8 imgListPhotoCarousePic,
      @NonNull TextView tvListPhotoCarouseTitle) {
    this.rootView = rootView;
    this.imgListLeftBigHint = imgListLeftBigHint;
    this.imgListPhotoCarousePic = imgListPhotoCarousePic;
    this.tvListPhotoCarouseTitle = tvListPhotoCarouseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
