package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root RelativeLayout; any child view has to be looked up from getRoot().
 */
public final class ActivityProgrammeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityProgrammeContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
