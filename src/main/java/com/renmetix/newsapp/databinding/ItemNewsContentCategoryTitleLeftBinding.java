package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNewsContentCategoryTitleLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgContentCategoryIcon;

  @NonNull
  public final TextView tvNewsContentCategoryTitle;

  /**
   * The icon is the first argument and the root the second. The types differ, so a root-first call
   * fails to compile.
   */
  public ItemNewsContentCategoryTitleLeftBinding(@NonNull ImageView imgContentCategoryIcon,
      @NonNull LinearLayout rootView,
      @NonNull TextView tvNewsContentCategoryTitle) {
    this.rootView = rootView;
    this.imgContentCategoryIcon = imgContentCategoryIcon;
    this.tvNewsContentCategoryTitle = tvNewsContentCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
