package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Guideline text row in a RelativeLayout root. It is built only through the constructor, which
 * needs both views non-null.
 */
public final class ItemNewsGuidelineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuidelineText;

  public ItemNewsGuidelineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuidelineText) {
    this.rootView = rootView;
    this.tvGuidelineText = tvGuidelineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
