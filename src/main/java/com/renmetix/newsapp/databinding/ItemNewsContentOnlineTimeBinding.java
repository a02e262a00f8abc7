package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView. getRoot returns rootView, and the time text is set through
 * tvNewsContentOnlineTime.
 */
public final class ItemNewsContentOnlineTimeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvNewsContentOnlineTime;

  public ItemNewsContentOnlineTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tvNewsContentOnlineTime) {
    this.rootView = rootView;
    this.tvNewsContentOnlineTime = tvNewsContentOnlineTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
