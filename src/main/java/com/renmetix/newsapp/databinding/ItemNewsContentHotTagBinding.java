/*
 * Binds the item_news_content_hot_tag layout: a ConstraintLayout root and the newsContentHotTag
 * LinearLayout below it. Both inflate overloads inflate detached, optionally attach, and pass the
 * root to bind. bind finds the inner LinearLayout by id and returns a holder with both views set.
 * If the LinearLayout is absent, bind throws a NullPointerException naming the id.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemNewsContentHotTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A descendant container found by id; nothing is added to it in this class.
   */
  @NonNull
  public final LinearLayout newsContentHotTag;

  public ItemNewsContentHotTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newsContentHotTag) {
    this.rootView = rootView;
    this.newsContentHotTag = newsContentHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentHotTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentHotTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_content_hot_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentHotTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is one lookup, so any break reports newsContentHotTag.
    missingId: {
      id = R.id.newsContentHotTag;
      LinearLayout newsContentHotTag = ViewBindings.findChildViewById(rootView, id);
      if (newsContentHotTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsContentHotTagBinding((ConstraintLayout) rootView, newsContentHotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
