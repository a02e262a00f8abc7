package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingArrowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconRightArrow;

  @NonNull
  public final TextView title;

  /**
   * rootView is the last argument, not the first. getRoot returns whatever is passed in that
   * position.
   */
  public ItemSettingArrowBinding(@NonNull ImageView iconRightArrow, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconRightArrow = iconRightArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
