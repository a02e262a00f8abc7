/*
 * Binds the item_news_content_video layout: an outer ConstraintLayout root and an inner
 * ConstraintLayout with id vVideoLayout. inflate inflates detached, attaches on request and calls
 * bind. bind finds the inner layout by id below the root and builds the holder. If the inner
 * layout is missing, bind throws a NullPointerException naming vVideoLayout.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemNewsContentVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An inner container, distinct from rootView because the lookup only searches below the root;
   * nothing is placed in it in this class.
   */
  @NonNull
  public final ConstraintLayout vVideoLayout;

  public ItemNewsContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vVideoLayout) {
    this.rootView = rootView;
    this.vVideoLayout = vVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_news_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is one lookup, so any break names vVideoLayout.
    missingId: {
      id = R.id.vVideoLayout;
      ConstraintLayout vVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVideoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the outer root is not a ConstraintLayout.
      return new ItemNewsContentVideoBinding((ConstraintLayout) rootView, vVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
