/*
 * Wraps the item_news_content_title layout, whose root is a lone TextView kept as both rootView
 * and tvNewsContentTitle. bind performs no lookups; it refuses a null root and casts it once per
 * field.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class ItemNewsContentTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same reference as rootView.
   */
  @NonNull
  public final TextView tvNewsContentTitle;

  public ItemNewsContentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvNewsContentTitle) {
    this.rootView = rootView;
    this.tvNewsContentTitle = tvNewsContentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a holder with null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ItemNewsContentTitleBinding((TextView) rootView, (TextView) rootView);
  }
}
