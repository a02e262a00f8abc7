package com.renmetix.newsapp.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a ScrollView, so getRoot() returns that type rather than a layout.
 */
public final class DialogFindUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  public DialogFindUsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}
