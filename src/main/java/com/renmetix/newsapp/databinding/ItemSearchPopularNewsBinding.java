package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchPopularNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopularNewsRank;

  @NonNull
  public final TextView tvPopularNews;

  /**
   * The rank ImageView comes before rootView, unlike most bindings here. Parameter order therefore
   * differs from field order.
   */
  public ItemSearchPopularNewsBinding(@NonNull ImageView imgPopularNewsRank,
      @NonNull LinearLayout rootView, @NonNull TextView tvPopularNews) {
    this.rootView = rootView;
    this.imgPopularNewsRank = imgPopularNewsRank;
    this.tvPopularNews = tvPopularNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
