package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One content TextView in a RelativeLayout root. There is no inflate method, so the caller passes
 * both views.
 */
public final class ItemNewsContentTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNewsContentText;

  public ItemNewsContentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNewsContentText) {
    this.rootView = rootView;
    this.tvNewsContentText = tvNewsContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
