package com.renmetix.newsapp.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds a toolbar include, a retry include, a progress bar and a list. It has no inflate method,
 * so callers supply every part.
 */
public final class FragmentProgrammeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding whose views are reached through this object, not as fields here.
   */
  @NonNull
  public final ToolbarProgrammeContentBinding includeProgrammeContentLayout;

  @NonNull
  public final RetryLayoutBinding includeProgrammeContentRetry;

  @NonNull
  public final ProgressBar progressBarProgrammeContentLoad;

  @NonNull
  public final SafeRecyclerView recyclerProgrammeContent;

  public FragmentProgrammeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarProgrammeContentBinding includeProgrammeContentLayout,
      @NonNull RetryLayoutBinding includeProgrammeContentRetry,
      @NonNull ProgressBar progressBarProgrammeContentLoad,
      @NonNull SafeRecyclerView recyclerProgrammeContent) {
    this.rootView = rootView;
    this.includeProgrammeContentLayout = includeProgrammeContentLayout;
    this.includeProgrammeContentRetry = includeProgrammeContentRetry;
    this.progressBarProgrammeContentLoad = progressBarProgrammeContentLoad;
    this.recyclerProgrammeContent = recyclerProgrammeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
