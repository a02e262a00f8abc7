/*
 * Gives typed access to the RelativeLayout root of item_search_popular_title, its image
 * imgSearchPopularClean and its title text. inflate produces the tree, and bind looks up the two
 * children and throws if either is absent.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemSearchPopularTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearchPopularClean;

  @NonNull
  public final TextView tvSearchPopularTitle;

  public ItemSearchPopularTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSearchPopularClean, @NonNull TextView tvSearchPopularTitle) {
    this.rootView = rootView;
    this.imgSearchPopularClean = imgSearchPopularClean;
    this.tvSearchPopularTitle = tvSearchPopularTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPopularTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPopularTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_search_popular_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPopularTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup exits the block with id set to it, so if the image is missing the
    // title is never looked up.
    missingId: {
      id = R.id.imgSearchPopularClean;
      ImageView imgSearchPopularClean = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchPopularClean == null) {
        break missingId;
      }

      id = R.id.tvSearchPopularTitle;
      TextView tvSearchPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPopularTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSearchPopularTitleBinding((RelativeLayout) rootView, imgSearchPopularClean,
          tvSearchPopularTitle);
    }
    // Builds a readable message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
