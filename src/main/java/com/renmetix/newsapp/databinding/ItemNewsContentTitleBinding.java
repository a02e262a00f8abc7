package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView, the same type as the title field. getRoot returns rootView.
 */
public final class ItemNewsContentTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvNewsContentTitle;

  public ItemNewsContentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvNewsContentTitle) {
    this.rootView = rootView;
    this.tvNewsContentTitle = tvNewsContentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
