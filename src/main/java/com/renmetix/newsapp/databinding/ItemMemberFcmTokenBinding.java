/*
 * Binds the item_member_fcm_token layout: a ConstraintLayout root and the fcmTokenTextView below
 * it. Callers inflate through one of two overloads, which both end in bind, or call bind on a view
 * they already hold. bind finds the TextView by id and casts the root. It fails with a
 * NullPointerException naming the id when the TextView is not there.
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

public final class ItemMemberFcmTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set only after a successful lookup, so holders from bind always have it.
   */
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

  @NonNull
  public static ItemMemberFcmTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberFcmTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the returned view is the layout root;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_member_fcm_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberFcmTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one id is tried, so any break reports R.id.fcmTokenTextView.
    missingId: {
      id = R.id.fcmTokenTextView;
      TextView fcmTokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemMemberFcmTokenBinding((ConstraintLayout) rootView, fcmTokenTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
