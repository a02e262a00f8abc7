/*
 * Binds item_search_popular_view, a ConstraintLayout root with one SafeRecyclerView. inflate
 * delegates to bind, which finds that child by id and throws if it is missing.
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
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemSearchPopularViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with this id must be a SafeRecyclerView for bind's assignment to succeed.
   */
  @NonNull
  public final SafeRecyclerView recyclerSearchPopularView;

  public ItemSearchPopularViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerSearchPopularView) {
    this.rootView = rootView;
    this.recyclerSearchPopularView = recyclerSearchPopularView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPopularViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPopularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.item_search_popular_view, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPopularViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, leaving this block always means recyclerSearchPopularView is missing,
    // and id holds its id.
    missingId: {
      id = R.id.recyclerSearchPopularView;
      SafeRecyclerView recyclerSearchPopularView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchPopularView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemSearchPopularViewBinding((ConstraintLayout) rootView,
          recyclerSearchPopularView);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
