/*
 * Wraps the root of the item_banner_carousel layout with no child fields; the private constructor
 * leaves inflate and bind as the only way to create an instance.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

/**
 * Exposes only getRoot, typed as plain View.
 */
public final class ItemBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBannerCarouselBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when asked, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes no cast or child lookup, so any view type is accepted.
   */
  @NonNull
  public static ItemBannerCarouselBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException carrying the message rootView, instead of storing
    // null for getRoot to return later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBannerCarouselBinding(rootView);
  }
}
