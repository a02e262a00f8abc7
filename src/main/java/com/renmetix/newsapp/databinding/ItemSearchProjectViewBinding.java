/*
 * Wraps item_search_project_view, whose ConstraintLayout root holds a single SafeRecyclerView.
 * Both inflate overloads end in bind, which either returns a binding with that child set or throws
 * naming the missing id.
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

public final class ItemSearchProjectViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bind's assignment succeeds only if the view with this id is a SafeRecyclerView.
   */
  @NonNull
  public final SafeRecyclerView recyclerSearchProjectView;

  public ItemSearchProjectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerSearchProjectView) {
    this.rootView = rootView;
    this.recyclerSearchProjectView = recyclerSearchProjectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; parent, when present, only gives layout
    // parameters.
    View root = inflater.inflate(R.layout.item_search_project_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProjectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one child is checked, so breaking out always reports recyclerSearchProjectView.
    missingId: {
      id = R.id.recyclerSearchProjectView;
      SafeRecyclerView recyclerSearchProjectView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchProjectView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and another root type throws ClassCastException.
      return new ItemSearchProjectViewBinding((ConstraintLayout) rootView,
          recyclerSearchProjectView);
    }
    // Maps the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
