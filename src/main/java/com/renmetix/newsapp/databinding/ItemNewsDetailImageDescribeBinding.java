/*
 * Gives typed access to the item_news_detail_image_describe layout: a ConstraintLayout root, two
 * plain Views named divider2 and divider3, and the newsDetailText TextView. The inflate overloads
 * inflate detached, attach on request and defer to bind. bind resolves divider2, divider3 and
 * newsDetailText in that order. It throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemNewsDetailImageDescribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget under this id passes the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView newsDetailText;

  public ItemNewsDetailImageDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView newsDetailText) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.newsDetailText = newsDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailImageDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailImageDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root; addView below does the attaching.
    View root = inflater.inflate(R.layout.item_news_detail_image_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailImageDescribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before each lookup; for example, with both dividers present and
    // newsDetailText absent, the break leaves id on newsDetailText and the message names it.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.newsDetailText;
      TextView newsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, raised only after all
      // three lookups succeed.
      return new ItemNewsDetailImageDescribeBinding((ConstraintLayout) rootView, divider2, divider3,
          newsDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
