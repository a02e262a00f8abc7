package com.renmetix.newsapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views and has no inflate method; it only implements the interface.
 */
public final class ItemMemberActiviteBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
