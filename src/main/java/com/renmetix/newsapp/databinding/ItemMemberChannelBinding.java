package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Single title row in a RelativeLayout root. It is built only through the constructor, and both
 * views must be non-null.
 */
public final class ItemMemberChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView memberChannelTitle;

  public ItemMemberChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberChannelTitle) {
    this.rootView = rootView;
    this.memberChannelTitle = memberChannelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
