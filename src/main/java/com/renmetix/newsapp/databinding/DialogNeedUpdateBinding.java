package com.renmetix.newsapp.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Update prompt built from two CardViews and two ImageViews. tvUpdateSubtitle is typed as an
 * ImageView.
 */
public final class DialogNeedUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCancelUpdate;

  @NonNull
  public final CardView cvConfirmUpdate;

  @NonNull
  public final ImageView imgUpdateHint;

  @NonNull
  public final ImageView tvUpdateSubtitle;

  /**
   * The two CardViews share a type, as do the two ImageViews, so argument order alone decides
   * which field gets which view.
   */
  public DialogNeedUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCancelUpdate, @NonNull CardView cvConfirmUpdate,
      @NonNull ImageView imgUpdateHint, @NonNull ImageView tvUpdateSubtitle) {
    this.rootView = rootView;
    this.cvCancelUpdate = cvCancelUpdate;
    this.cvConfirmUpdate = cvConfirmUpdate;
    this.imgUpdateHint = imgUpdateHint;
    this.tvUpdateSubtitle = tvUpdateSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
