/*
 * Binds item_award_gift_title, which holds an ImageView and a TextView inside a ConstraintLayout
 * root, through inflate overloads that end in bind. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

/**
 * Holds the root and two child views, each set once.
 */
public final class ItemAwardGiftTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView icon;

  /**
   * Parameter order is icon, giftName, rootView, which differs from the field order; callers must
   * follow this order, and the root comes last.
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

  /**
   * Null parent and no attach, so the root gets no container layout parameters.
   */
  @NonNull
  public static ItemAwardGiftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ItemAwardGiftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_award_gift_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is looked up before the name, so a layout missing both reports the icon's id.
   */
  @NonNull
  public static ItemAwardGiftTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and passed last, matching the constructor's order.
      return new ItemAwardGiftTitleBinding(icon, giftName, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
