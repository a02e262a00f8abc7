/*
 * Binds item_search_popular_project, a LinearLayout root with one image and one title text. Both
 * inflate overloads finish in bind, which finds the two children and either constructs the binding
 * or throws naming the absent id.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemSearchPopularProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopularProject;

  @NonNull
  public final TextView tvPopularProjectTitle;

  /**
   * Takes the image first and the root second, which differs from the field order.
   */
  public ItemSearchPopularProjectBinding(@NonNull ImageView imgPopularProject,
      @NonNull LinearLayout rootView, @NonNull TextView tvPopularProjectTitle) {
    this.rootView = rootView;
    this.imgPopularProject = imgPopularProject;
    this.tvPopularProjectTitle = tvPopularProjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPopularProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPopularProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; parent, if given, shapes only the layout parameters.
    View root = inflater.inflate(R.layout.item_search_popular_project, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPopularProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id left at it, for example R.id.tvPopularProjectTitle when
    // the image was found but the title was not.
    missingId: {
      id = R.id.imgPopularProject;
      ImageView imgPopularProject = ViewBindings.findChildViewById(rootView, id);
      if (imgPopularProject == null) {
        break missingId;
      }

      id = R.id.tvPopularProjectTitle;
      TextView tvPopularProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularProjectTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ItemSearchPopularProjectBinding(imgPopularProject, (LinearLayout) rootView,
          tvPopularProjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
