package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView8;

/**
 * Holds the views of a project carousel row, including the nested SafeRecyclerView. The references
 * never change after construction.
 */
public final class ItemNewsListProjectCarouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoCarouselImageView8 imgListProjectCarousePic;

  @NonNull
  public final SafeRecyclerView recyclerViewProjectCarouse;

  @NonNull
  public final TextView tvListProjectCarouseTitle;

  public ItemNewsListProjectCarouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCarouselImageView8 imgListProjectCarousePic,
      @NonNull SafeRecyclerView recyclerViewProjectCarouse,
      @NonNull TextView tvListProjectCarouseTitle) {
    this.rootView = rootView;
    this.imgListProjectCarousePic = imgListProjectCarousePic;
    this.recyclerViewProjectCarouse = recyclerViewProjectCarouse;
    this.tvListProjectCarouseTitle = tvListProjectCarouseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
