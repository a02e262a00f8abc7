package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView16;

/**
 * Holds the views of one marquee item: play hint, video image and title, under a RelativeLayout
 * root.
 */
public final class ItemPicMarqueeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMarqueePlayHint;

  @NonNull
  public final VideoCarouselImageView16 imgMarqueeVideo;

  @NonNull
  public final TextView tvMarqueeTitle;

  /**
   * Arguments follow field order. Nothing here checks for null.
   */
  public ItemPicMarqueeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMarqueePlayHint, @NonNull VideoCarouselImageView16 imgMarqueeVideo,
      @NonNull TextView tvMarqueeTitle) {
    this.rootView = rootView;
    this.imgMarqueePlayHint = imgMarqueePlayHint;
    this.imgMarqueeVideo = imgMarqueeVideo;
    this.tvMarqueeTitle = tvMarqueeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
