/*
 * Binds dialog_about_us. Under a ConstraintLayout root, bind finds the content TextView, the img
 * ImageView, a ScrollView and a toolbar include, then wraps the toolbar in
 * ToolbarLayoutWithTitleBinding before building the binding. All four IDs are required, and the
 * first one missing aborts with a NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class DialogAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding; the toolbar's inner views come from its fields.
   */
  @NonNull
  public final ToolbarLayoutWithTitleBinding toolbar;

  public DialogAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView img, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false attaches nothing; parent contributes LayoutParams only.
    View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss. For example, if scrollView is absent, content and img
    // resolve, the toolbar is never searched, and the error names scrollView.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // this ID must be on a descendant.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutWithTitleBinding binding_toolbar = ToolbarLayoutWithTitleBinding.bind(toolbar);

      // The root cast needs a ConstraintLayout.
      return new DialogAboutUsBinding((ConstraintLayout) rootView, content, img, scrollView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
