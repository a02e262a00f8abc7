package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Guideline title row: one TextView in a RelativeLayout root, supplied by the caller through the
 * constructor.
 */
public final class ItemNewsGuidelineTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuidelineTitleText;

  public ItemNewsGuidelineTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuidelineTitleText) {
    this.rootView = rootView;
    this.tvGuidelineTitleText = tvGuidelineTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
