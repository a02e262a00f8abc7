package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon and a name text view under a ConstraintLayout root.
 */
public final class ItemAwardGiftTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView icon;

  /**
   * Parameter order differs from field order: icon, then giftName, then rootView last. Callers
   * must not pass the root first.
   */
  public ItemAwardGiftTitleBinding(@NonNull ImageView icon, @NonNull TextView giftName,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
