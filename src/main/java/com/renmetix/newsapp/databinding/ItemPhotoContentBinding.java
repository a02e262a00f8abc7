package com.renmetix.newsapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds a single PhotoView inside a ConstraintLayout root. Both references are final.
 */
public final class ItemPhotoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imgPhotoContent;

  /**
   * No null checks are made, since the annotations are not enforced at runtime.
   */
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


}
