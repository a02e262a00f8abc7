/*
 * Holds the title text and an inner ConstraintLayout of the item_news_list_tab_project_list
 * layout, whose root is itself a ConstraintLayout. inflate delegates to bind, which looks up the
 * two children and throws if either is absent.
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

public final class ItemNewsListTabProjectListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListProjectItemLayout;

  @NonNull
  public final TextView tvListProjectItemTitle;

  /**
   * The parameters run title, root, inner layout, which differs from the field order, so
   * positional calls must follow this signature.
   */
  public ItemNewsListTabProjectListBinding(@NonNull TextView tvListProjectItemTitle,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clListProjectItemLayout) {
    this.rootView = rootView;
    this.clListProjectItemLayout = clListProjectItemLayout;
    this.tvListProjectItemTitle = tvListProjectItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListTabProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTabProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_list_tab_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTabProjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks here with id set to that lookup. A missing clListProjectItemLayout,
    // which is checked second, is the one reported even though the title was found.
    missingId: {
      id = R.id.tvListProjectItemTitle;
      TextView tvListProjectItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListProjectItemTitle == null) {
        break missingId;
      }

      id = R.id.clListProjectItemLayout;
      ConstraintLayout clListProjectItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (clListProjectItemLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout goes in the second position to match the constructor.
      return new ItemNewsListTabProjectListBinding(tvListProjectItemTitle,
          (ConstraintLayout) rootView, clListProjectItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
