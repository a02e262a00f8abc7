/*
 * Binds the item_photo_content layout, a ConstraintLayout root holding one PhotoView. inflate
 * delegates to bind, which throws if that PhotoView is not found.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.renmetix.newsapp.R;

public final class ItemPhotoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a PhotoView in the layout, since bind assigns the lookup result to this type.
   */
  @NonNull
  public final PhotoView imgPhotoContent;

  public ItemPhotoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imgPhotoContent) {
    this.rootView = rootView;
    this.imgPhotoContent = imgPhotoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters; attaching waits for the flag check.
    View root = inflater.inflate(R.layout.item_photo_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, breaking out can only mean imgPhotoContent is absent, so the message
    // always names that id.
    missingId: {
      id = R.id.imgPhotoContent;
      PhotoView imgPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPhotoContentBinding((ConstraintLayout) rootView, imgPhotoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
