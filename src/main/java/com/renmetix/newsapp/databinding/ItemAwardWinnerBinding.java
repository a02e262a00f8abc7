package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three winner text views under a ConstraintLayout root.
 */
public final class ItemAwardWinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView winnerEmail;

  @NonNull
  public final TextView winnerName;

  @NonNull
  public final TextView winnerPhone;

  /**
   * After rootView, the text views go in the order email, name, phone. All are TextView, so a
   * wrong order is not caught.
   */
  public ItemAwardWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView winnerEmail, @NonNull TextView winnerName, @NonNull TextView winnerPhone) {
    this.rootView = rootView;
    this.winnerEmail = winnerEmail;
    this.winnerName = winnerName;
    this.winnerPhone = winnerPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
