/*
 * Binds item_award_winner, three TextViews in a ConstraintLayout root, through inflate overloads
 * that end in bind. bind looks up the three views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

/**
 * Holds the root and three text views, each set once in the constructor.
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
   * The three text parameters share one type, so swapping two of them would still compile but bind
   * the wrong fields.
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

  /**
   * Null parent and no attach, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ItemAwardWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root only when attachToParent is true, so that case requires a non-null parent.
   */
  @NonNull
  public static ItemAwardWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_award_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given view to ConstraintLayout, which throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static ItemAwardWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is email, name, phone; with several views missing, the earliest in that order is
    // reported.
    missingId: {
      id = R.id.winnerEmail;
      TextView winnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (winnerEmail == null) {
        break missingId;
      }

      id = R.id.winnerName;
      TextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      id = R.id.winnerPhone;
      TextView winnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (winnerPhone == null) {
        break missingId;
      }

      return new ItemAwardWinnerBinding((ConstraintLayout) rootView, winnerEmail, winnerName,
          winnerPhone);
    }
    // Example: a missing phone view leaves id at R.id.winnerPhone, which becomes the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
