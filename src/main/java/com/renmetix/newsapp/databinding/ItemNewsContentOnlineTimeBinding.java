/*
 * Wraps the item_news_content_online_time layout, whose root is a single TextView held as both
 * rootView and tvNewsContentOnlineTime. bind does no lookups: it rejects a null root and casts it
 * for both fields.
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

public final class ItemNewsContentOnlineTimeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView.
   */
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

  @NonNull
  public static ItemNewsContentOnlineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentOnlineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.item_news_content_online_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentOnlineTimeBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ItemNewsContentOnlineTimeBinding((TextView) rootView, (TextView) rootView);
  }
}
