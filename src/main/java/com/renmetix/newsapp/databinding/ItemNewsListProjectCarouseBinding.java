/*
 * Wraps the item_news_list_project_carouse layout, whose ConstraintLayout root holds an image, a
 * SafeRecyclerView and a title. Both inflate overloads go through bind. bind checks the three
 * children in order and either builds the binding or throws, so a binding returned by bind or
 * inflate has no null view field.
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
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView8;

public final class ItemNewsListProjectCarouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoCarouselImageView8 imgListProjectCarousePic;

  /**
   * The child with this id must be a SafeRecyclerView; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SafeRecyclerView recyclerViewProjectCarouse;

  @NonNull
  public final TextView tvListProjectCarouseTitle;

  public ItemNewsListProjectCarouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCarouselImageView8 imgListProjectCarousePic,
      @NonNull SafeRecyclerView recyclerViewProjectCarouse,
      @NonNull TextView tvListProjectCarouseTitle) {
    this.rootView = rootView;
    this.imgListProjectCarousePic = imgListProjectCarousePic;
    this.recyclerViewProjectCarouse = recyclerViewProjectCarouse;
    this.tvListProjectCarouseTitle = tvListProjectCarouseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListProjectCarouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListProjectCarouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag is honoured by the explicit
    // addView below instead.
    View root = inflater.inflate(R.layout.item_news_list_project_carouse, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListProjectCarouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early means one lookup returned null and id still names it; the code
    // after the block reads id to build the error text.
    missingId: {
      id = R.id.imgListProjectCarousePic;
      VideoCarouselImageView8 imgListProjectCarousePic = ViewBindings.findChildViewById(rootView, id);
      if (imgListProjectCarousePic == null) {
        break missingId;
      }

      id = R.id.recyclerViewProjectCarouse;
      SafeRecyclerView recyclerViewProjectCarouse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProjectCarouse == null) {
        break missingId;
      }

      id = R.id.tvListProjectCarouseTitle;
      TextView tvListProjectCarouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListProjectCarouseTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException if the layout root is
      // another type.
      return new ItemNewsListProjectCarouseBinding((ConstraintLayout) rootView,
          imgListProjectCarousePic, recyclerViewProjectCarouse, tvListProjectCarouseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
