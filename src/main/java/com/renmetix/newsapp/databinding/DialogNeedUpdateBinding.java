/*
 * Binds dialog_need_update. bind finds two CardViews (cvCancelUpdate, cvConfirmUpdate) and two
 * ImageViews (imgUpdateHint, tvUpdateSubtitle) under the ConstraintLayout root, in that order, and
 * stores them. The first ID not found ends binding with a NullPointerException naming its
 * resource.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class DialogNeedUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCancelUpdate;

  @NonNull
  public final CardView cvConfirmUpdate;

  @NonNull
  public final ImageView imgUpdateHint;

  @NonNull
  public final ImageView tvUpdateSubtitle;

  /**
   * Both CardView parameters come first and share a type, so swapping them compiles but exchanges
   * the cancel and confirm fields.
   */
  public DialogNeedUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCancelUpdate, @NonNull CardView cvConfirmUpdate,
      @NonNull ImageView imgUpdateHint, @NonNull ImageView tvUpdateSubtitle) {
    this.rootView = rootView;
    this.cvCancelUpdate = cvCancelUpdate;
    this.cvConfirmUpdate = cvConfirmUpdate;
    this.imgUpdateHint = imgUpdateHint;
    this.tvUpdateSubtitle = tvUpdateSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent shapes LayoutParams only.
    View root = inflater.inflate(R.layout.dialog_need_update, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if cvConfirmUpdate is missing, cvCancelUpdate resolves, the message names
    // cvConfirmUpdate, and the two ImageView IDs are never searched.
    missingId: {
      id = R.id.cvCancelUpdate;
      CardView cvCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelUpdate == null) {
        break missingId;
      }

      id = R.id.cvConfirmUpdate;
      CardView cvConfirmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmUpdate == null) {
        break missingId;
      }

      id = R.id.imgUpdateHint;
      ImageView imgUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateHint == null) {
        break missingId;
      }

      id = R.id.tvUpdateSubtitle;
      // The assignment casts to ImageView, so a view of another class under this ID, such as a
      // TextView, fails with ClassCastException.
      ImageView tvUpdateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSubtitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new DialogNeedUpdateBinding((ConstraintLayout) rootView, cvCancelUpdate,
          cvConfirmUpdate, imgUpdateHint, tvUpdateSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
