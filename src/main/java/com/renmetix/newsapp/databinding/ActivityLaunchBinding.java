/*
 * Binds the activity_launch layout, holding a RelativeLayout root, an ImageView and two TextViews.
 * Both inflate overloads end in bind, which resolves the three children by ID and reports the
 * first missing one through a NullPointerException. The constructor takes the image before the
 * root, so any direct caller has to follow that order rather than the field order.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * The type is written fully qualified although RelativeLayout is also imported; both name the
   * same class.
   */
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final ImageView imgLaunchWelcomeBg;

  @NonNull
  public final TextView tvLaunchCopyRight;

  @NonNull
  public final TextView tvLaunchSkip;

  /**
   * The image view comes first and the root second, unlike the other bindings, and bind passes its
   * arguments in this same order.
   */
  public ActivityLaunchBinding(@NonNull ImageView imgLaunchWelcomeBg,
      @NonNull android.widget.RelativeLayout rootView, @NonNull TextView tvLaunchCopyRight,
      @NonNull TextView tvLaunchSkip) {
    this.rootView = rootView;
    this.imgLaunchWelcomeBg = imgLaunchWelcomeBg;
    this.tvLaunchCopyRight = tvLaunchCopyRight;
    this.tvLaunchSkip = tvLaunchSkip;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgLaunchWelcomeBg;
      ImageView imgLaunchWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchWelcomeBg == null) {
        break missingId;
      }

      id = R.id.tvLaunchCopyRight;
      TextView tvLaunchCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchCopyRight == null) {
        break missingId;
      }

      id = R.id.tvLaunchSkip;
      TextView tvLaunchSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchSkip == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout in the second position, to match the constructor. A
      // different root type throws ClassCastException.
      return new ActivityLaunchBinding(imgLaunchWelcomeBg, (android.widget.RelativeLayout) rootView,
          tvLaunchCopyRight, tvLaunchSkip);
    }
    // Reached only through a break, so id is always the unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
