package com.renmetix.newsapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Wraps a SafeRecyclerView of options in a LinearLayout root. getRoot returns the LinearLayout,
 * not the list.
 */
public final class ItemMemberOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
}
