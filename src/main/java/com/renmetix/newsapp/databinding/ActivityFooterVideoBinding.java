package com.renmetix.newsapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityFooterVideoBinding implements ViewBinding {

  // This binding keeps no reference to its layout root.
  @Override
  public View getRoot() {
    // Always null; callers must not rely on a root view here.
    return null;
  }
}
