package com.renmetix.newsapp.databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Root is a ConstraintLayout, so getRoot() returns that type here instead of a RelativeLayout.
 */
public final class ActivityVideoSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SafeRecyclerView autoplaySettingsRv;

  /**
   * Group holding the two network options; both RadioButtons are also exposed directly as fields.
   */
  @NonNull
  public final RadioGroup networkOptionGroup;

  @NonNull
  public final RadioButton radioWifiAndMobile;

  @NonNull
  public final RadioButton radioWifiOnly;

  @NonNull
  public final MemberToolbarBinding toolbar;

  /**
   * radioWifiAndMobile and radioWifiOnly share a type, so swapping them in a call still compiles
   * but binds the wrong option.
   */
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

}
