/*
 * Binds activity_video_settings under a ConstraintLayout root. bind resolves a SafeRecyclerView, a
 * RadioGroup, two RadioButtons and a toolbar include, wrapping the last in MemberToolbarBinding.
 * The toolbar is looked up last, so its nested bind runs only after the other four views are
 * found. A missing ID stops binding with a NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ActivityVideoSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SafeRecyclerView autoplaySettingsRv;

  @NonNull
  public final RadioGroup networkOptionGroup;

  @NonNull
  public final RadioButton radioWifiAndMobile;

  @NonNull
  public final RadioButton radioWifiOnly;

  /**
   * A nested binding, not a view; the toolbar's children are its fields.
   */
  @NonNull
  public final MemberToolbarBinding toolbar;

  public ActivityVideoSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView autoplaySettingsRv, @NonNull RadioGroup networkOptionGroup,
      @NonNull RadioButton radioWifiAndMobile, @NonNull RadioButton radioWifiOnly,
      @NonNull MemberToolbarBinding toolbar) {
    this.rootView = rootView;
    this.autoplaySettingsRv = autoplaySettingsRv;
    this.networkOptionGroup = networkOptionGroup;
    this.radioWifiAndMobile = radioWifiAndMobile;
    this.radioWifiOnly = radioWifiOnly;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only shapes LayoutParams; attachment happens below.
    View root = inflater.inflate(R.layout.activity_video_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id names the failed lookup. For example, with radioWifiOnly missing, the first
    // three views resolve, the toolbar is never searched, and the message names radioWifiOnly.
    missingId: {
      id = R.id.autoplaySettingsRv;
      SafeRecyclerView autoplaySettingsRv = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySettingsRv == null) {
        break missingId;
      }

      id = R.id.networkOptionGroup;
      RadioGroup networkOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (networkOptionGroup == null) {
        break missingId;
      }

      id = R.id.radioWifiAndMobile;
      // Both buttons are found by ID from the root, independently of networkOptionGroup, so
      // binding succeeds wherever they sit under the root.
      RadioButton radioWifiAndMobile = ViewBindings.findChildViewById(rootView, id);
      if (radioWifiAndMobile == null) {
        break missingId;
      }

      id = R.id.radioWifiOnly;
      RadioButton radioWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (radioWifiOnly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once every other view is found; a failure inside the nested bind propagates
      // out of this method.
      MemberToolbarBinding binding_toolbar = MemberToolbarBinding.bind(toolbar);

      // The root cast needs the layout's top view to be a ConstraintLayout.
      return new ActivityVideoSettingsBinding((ConstraintLayout) rootView, autoplaySettingsRv,
          networkOptionGroup, radioWifiAndMobile, radioWifiOnly, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
