package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single TextView under a ConstraintLayout root, and is built only through the
 * constructor.
 */
public final class ItemAwardDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView awardDate;

  public ItemAwardDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView awardDate) {
    this.rootView = rootView;
    this.awardDate = awardDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
