package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * About dialog. Only rootView and img are reachable from callers, and img must be non-null at
 * construction.
 */
public final class DialogAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  public DialogAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView img, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
