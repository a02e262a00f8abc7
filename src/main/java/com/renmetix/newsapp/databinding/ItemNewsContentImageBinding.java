/*
 * Wraps the item_news_content_image layout, whose root is itself an ImageView, so both fields hold
 * that one view. No children are looked up; bind only rejects null and casts.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemNewsContentImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * The same reference as rootView, exposed under a second name.
   */
  @NonNull
  public final ImageView imgNewsContent;

  public ItemNewsContentImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgNewsContent) {
    this.rootView = rootView;
    this.imgNewsContent = imgNewsContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentImageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and build a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ItemNewsContentImageBinding((ImageView) rootView, (ImageView) rootView);
  }
}
