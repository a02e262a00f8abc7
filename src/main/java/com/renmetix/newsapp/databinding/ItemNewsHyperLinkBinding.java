package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Hyperlink text row: one TextView in a RelativeLayout root. There is no inflate method, so
 * callers pass both views.
 */
public final class ItemNewsHyperLinkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNewsHyperText;

  public ItemNewsHyperLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNewsHyperText) {
    this.rootView = rootView;
    this.tvNewsHyperText = tvNewsHyperText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
