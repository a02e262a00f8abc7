/*
 * Wraps the item_member_activite layout, whose FrameLayout root is the only view kept; there are
 * no children to look up, so bind only rejects null and casts. Instances come only from bind,
 * because the constructor is private.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemMemberActiviteBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which hands it back typed as View.
   */
  @NonNull
  private final FrameLayout rootView;

  private ItemMemberActiviteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberActiviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberActiviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_activite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberActiviteBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a holder with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ItemMemberActiviteBinding((FrameLayout) rootView);
  }
}
