package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView16;

/**
 * Holds the views of a video carousel row. The root and rlListVideoCarouseLayout are separate
 * RelativeLayout fields.
 */
public final class ItemNewsListVideoCarouseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgListVideoCarouseHint;

  @NonNull
  public final VideoCarouselImageView16 imgListVideoCarousePic;

  @NonNull
  public final RelativeLayout rlListVideoCarouseLayout;

  @NonNull
  public final TextView tvListVideoCarouseDate;

  @NonNull
  public final TextView tvListVideoCarouseTitle;

  /**
   * rootView and rlListVideoCarouseLayout have the same type, as do the date and title. The
   * compiler cannot catch either pair passed in the wrong order.
   */
  public ItemNewsListVideoCarouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgListVideoCarouseHint,
      @NonNull VideoCarouselImageView16 imgListVideoCarousePic,
      @NonNull RelativeLayout rlListVideoCarouseLayout, @NonNull TextView tvListVideoCarouseDate,
      @NonNull TextView tvListVideoCarouseTitle) {
    this.rootView = rootView;
    this.imgListVideoCarouseHint = imgListVideoCarouseHint;
    this.imgListVideoCarousePic = imgListVideoCarousePic;
    this.rlListVideoCarouseLayout = rlListVideoCarouseLayout;
    this.tvListVideoCarouseDate = tvListVideoCarouseDate;
    this.tvListVideoCarouseTitle = tvListVideoCarouseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
