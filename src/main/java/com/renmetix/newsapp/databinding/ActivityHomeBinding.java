/*
 * Gives typed access to the home screen's bottom navigation bar and watermark image; inflate
 * creates the layout through DataBindingUtil, bind wraps a view already inflated from it, and both
 * return the concrete subclass for activity_home.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.newsapp.R;

/**
 * Data binding of R.layout.activity_home; ActivityHomeBindingImpl, built by DataBinderMapperImpl,
 * is the concrete class.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavHomeBottomBar;

  @NonNull
  public final ImageView ivWaterMark;

  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      BottomNavigationView bottomNavHomeBottomBar, ImageView ivWaterMark) {
    // The 0 is the number of observable fields this binding watches, so no data change triggers a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.bottomNavHomeBottomBar = bottomNavHomeBottomBar;
    this.ivWaterMark = ivWaterMark;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at call time, so binding adapters
    // registered there apply.
    return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home);
  }
}
