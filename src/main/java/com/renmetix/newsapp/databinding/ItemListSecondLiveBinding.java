package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

/**
 * Binds a RelativeLayout row with an image, a date and a title. There is no inflate method, so
 * callers build it from views they have already found.
 */
public final class ItemListSecondLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NewsItemImageView imgSecondLive;

  @NonNull
  public final TextView tvSecondLiveDate;

  @NonNull
  public final TextView tvSecondLiveTitle;

  public ItemListSecondLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull NewsItemImageView imgSecondLive, @NonNull TextView tvSecondLiveDate,
      @NonNull TextView tvSecondLiveTitle) {
    this.rootView = rootView;
    this.imgSecondLive = imgSecondLive;
    this.tvSecondLiveDate = tvSecondLiveDate;
    this.tvSecondLiveTitle = tvSecondLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
