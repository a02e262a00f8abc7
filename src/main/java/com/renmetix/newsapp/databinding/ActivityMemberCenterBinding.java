package com.renmetix.newsapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityMemberCenterBinding implements ViewBinding {

  // This binding keeps no reference to its layout root.
  @Override
  public View getRoot() {
    // Always null; there is no root view to attach here.
    return null;
  }
}
