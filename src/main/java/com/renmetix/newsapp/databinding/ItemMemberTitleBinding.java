/*
 * Holds the item_member_title layout's ConstraintLayout root and the title TextView below it. The
 * root is stored twice, as rootView and as titleLayout, and both point to the same object. Both
 * the two-argument inflate and bind look up title by id and throw a NullPointerException naming it
 * when it is absent. The other inflate overloads reach bind.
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

public final class ItemMemberTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * In holders built by this class it is always the same reference as rootView, since both are
   * filled from the one root.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameter order differs from field order: title comes first, then rootView, then titleLayout.
   */
  public ItemMemberTitleBinding(TextView title, ConstraintLayout rootView,
      ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lacks the null annotations of the other factories but behaves like bind on a freshly inflated,
   * unattached root.
   */
  public static ItemMemberTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_member_title, parent, false);
    // id of the view being looked up, reported if it is missing
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // titleLayout is the root itself rather than a lookup result, because findChildViewById only
      // searches below the root.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      // The same root is passed for both the rootView and titleLayout parameters.
      return new ItemMemberTitleBinding(title, titleLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // As in the two-argument inflate, one cast root fills both layout parameters.
      return new ItemMemberTitleBinding(title, (ConstraintLayout) rootView,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
