package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

/**
 * Binds the activity_invoke_login layout, keeping references to two ImageViews under a
 * ConstraintLayout root. The inflate overloads create the root and pass it to bind. bind looks up
 * close and then icon, and throws a NullPointerException naming whichever is absent first.
 */
public final class ActivityInvokeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  /**
   * The parameters close and icon share the ImageView type, so swapped arguments would compile but
   * reverse the fields.
   */
  public ActivityInvokeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvokeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvokeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the explicit addView below runs only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoke_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvokeLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // close is checked before icon, so a layout lacking both reports close's ID.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of any other type.
      return new ActivityInvokeLoginBinding((ConstraintLayout) rootView, close, icon);
    }
    // Converts the unresolved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
