package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView16;

/**
 * Keeps two RelativeLayout fields, and getRoot returns rootView, not memberLayout. With no inflate
 * method, callers supply all four views.
 */
public final class ItemMemberCenterPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoCarouselImageView16 memberImg;

  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final TextView memberTitle;

  public ItemMemberCenterPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCarouselImageView16 memberImg, @NonNull RelativeLayout memberLayout,
      @NonNull TextView memberTitle) {
    this.rootView = rootView;
    this.memberImg = memberImg;
    this.memberLayout = memberLayout;
    this.memberTitle = memberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
