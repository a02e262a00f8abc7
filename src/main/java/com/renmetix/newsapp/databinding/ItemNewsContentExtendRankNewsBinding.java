package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNewsContentExtendRankNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNewsContentRank;

  @NonNull
  public final TextView tvNewsContentRankTitle;

  /**
   * The rank image comes first and the root second. The types differ, so a root-first call does
   * not compile.
   */
  public ItemNewsContentExtendRankNewsBinding(@NonNull ImageView imgNewsContentRank,
      @NonNull LinearLayout rootView, @NonNull TextView tvNewsContentRankTitle) {
    this.rootView = rootView;
    this.imgNewsContentRank = imgNewsContentRank;
    this.tvNewsContentRankTitle = tvNewsContentRankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
