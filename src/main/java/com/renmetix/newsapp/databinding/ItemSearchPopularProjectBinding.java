package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchPopularProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopularProject;

  @NonNull
  public final TextView tvPopularProjectTitle;

  /**
   * The image comes first and rootView second. Check the order when constructing, since it differs
   * from the field order.
   */
  public ItemSearchPopularProjectBinding(@NonNull ImageView imgPopularProject,
      @NonNull LinearLayout rootView, @NonNull TextView tvPopularProjectTitle) {
    this.rootView = rootView;
    this.imgPopularProject = imgPopularProject;
    this.tvPopularProjectTitle = tvPopularProjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
