/*
 * Binds the activity_layout_setting layout: a LinearLayout root and two TextViews. inflate
 * produces the root and calls bind. bind looks up tvLayoutBig and then tvLayoutSmall, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ActivityLayoutSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutBig;

  @NonNull
  public final TextView tvLayoutSmall;

  /**
   * Both text parameters are TextViews, so swapping them would compile but exchange the fields.
   */
  public ActivityLayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutBig, @NonNull TextView tvLayoutSmall) {
    this.rootView = rootView;
    this.tvLayoutBig = tvLayoutBig;
    this.tvLayoutSmall = tvLayoutSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the branch below attaches the root when asked and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.activity_layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvLayoutBig is checked before tvLayoutSmall, which decides the ID reported when both are
    // missing.
    missingId: {
      id = R.id.tvLayoutBig;
      TextView tvLayoutBig = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutBig == null) {
        break missingId;
      }

      id = R.id.tvLayoutSmall;
      TextView tvLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityLayoutSettingBinding((LinearLayout) rootView, tvLayoutBig, tvLayoutSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
