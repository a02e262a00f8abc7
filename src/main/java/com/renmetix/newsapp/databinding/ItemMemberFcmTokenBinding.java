package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the FCM token TextView in a ConstraintLayout root. There is no inflate method, so the
 * caller supplies both views.
 */
public final class ItemMemberFcmTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fcmTokenTextView;

  public ItemMemberFcmTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fcmTokenTextView) {
    this.rootView = rootView;
    this.fcmTokenTextView = fcmTokenTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
