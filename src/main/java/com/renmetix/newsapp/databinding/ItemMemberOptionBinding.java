/*
 * Holds the LinearLayout root of item_member_option and the SafeRecyclerView found under it. Both
 * inflate overloads produce a detached root, optionally attach it, and delegate to bind, which
 * resolves the recycler view by id. A missing recycler view stops bind with a NullPointerException
 * carrying its resource name, so no holder is returned without it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemMemberOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved by id below the root; no adapter or layout manager is set in this class, so that is
   * left to the caller.
   */
  @NonNull
  public final SafeRecyclerView firstRecyclerView;

  public ItemMemberOptionBinding(@NonNull LinearLayout rootView,
      @NonNull SafeRecyclerView firstRecyclerView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only provides layout params here; it does not receive the view until
    // addView below.
    View root = inflater.inflate(R.layout.item_member_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break can only come from the recycler lookup, so the message names firstRecyclerView.
    missingId: {
      id = R.id.firstRecyclerView;
      SafeRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      // The root is cast after the lookup, and a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemMemberOptionBinding((LinearLayout) rootView, firstRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
