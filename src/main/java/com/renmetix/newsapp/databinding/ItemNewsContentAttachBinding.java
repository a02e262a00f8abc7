package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One warning TextView in a RelativeLayout root. It is built directly, since there is no inflate
 * method.
 */
public final class ItemNewsContentAttachBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNewsContentFamousPersonWarn;

  public ItemNewsContentAttachBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNewsContentFamousPersonWarn) {
    this.rootView = rootView;
    this.tvNewsContentFamousPersonWarn = tvNewsContentFamousPersonWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
