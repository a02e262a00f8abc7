package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a popular-search title row. The references are final.
 */
public final class ItemSearchPopularTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearchPopularClean;

  @NonNull
  public final TextView tvSearchPopularTitle;

  /**
   * Views are stored as passed, with no null check despite the annotations.
   */
  public ItemSearchPopularTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSearchPopularClean, @NonNull TextView tvSearchPopularTitle) {
    this.rootView = rootView;
    this.imgSearchPopularClean = imgSearchPopularClean;
    this.tvSearchPopularTitle = tvSearchPopularTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
