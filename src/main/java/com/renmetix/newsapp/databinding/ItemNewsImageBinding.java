/*
 * Wraps the item_news_image layout, whose root is a ProportionImageView stored as both rootView
 * and imgNewsContent. No children are looked up; bind only rejects a null root and casts it for
 * both fields.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;

public final class ItemNewsImageBinding implements ViewBinding {
  @NonNull
  public final ProportionImageView rootView;

  /**
   * The same reference as rootView.
   */
  @NonNull
  public final ProportionImageView imgNewsContent;

  public ItemNewsImageBinding(@NonNull ProportionImageView rootView,
      @NonNull ProportionImageView imgNewsContent) {
    this.rootView = rootView;
    this.imgNewsContent = imgNewsContent;
  }

  @Override
  @NonNull
  public ProportionImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the ProportionImageView itself, not the
    // parent.
    View root = inflater.inflate(R.layout.item_news_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsImageBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what stops a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ProportionImageView.
    return new ItemNewsImageBinding((ProportionImageView) rootView, (ProportionImageView) rootView);
  }
}
