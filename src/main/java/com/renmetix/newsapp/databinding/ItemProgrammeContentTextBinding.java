package com.renmetix.newsapp.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three text views of a programme content row under a RelativeLayout root.
 */
public final class ItemProgrammeContentTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvProgrammeContentOnlineTime;

  @NonNull
  public final TextView tvProgrammeContentText;

  @NonNull
  public final TextView tvProgrammeContentTitle;

  /**
   * All three text arguments are TextViews, so the compiler cannot catch them passed out of order.
   */
  public ItemProgrammeContentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProgrammeContentOnlineTime,
      @NonNull TextView tvProgrammeContentText,
      @NonNull TextView tvProgrammeContentTitle) {
    this.rootView = rootView;
    this.tvProgrammeContentOnlineTime = tvProgrammeContentOnlineTime;
    this.tvProgrammeContentText = tvProgrammeContentText;
    this.tvProgrammeContentTitle = tvProgrammeContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
