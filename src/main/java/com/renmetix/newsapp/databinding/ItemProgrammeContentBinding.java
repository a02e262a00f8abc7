package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a programme content item. The player container is a ConstraintLayout inside a
 * LinearLayout root.
 */
public final class ItemProgrammeContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveContentItemPlayer;

  @NonNull
  public final ImageView imgLiveContentItemIvPlay;

  @NonNull
  public final TextView tbLiveContentItemTitle;

  public ItemProgrammeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLiveContentItemPlayer,
      @NonNull ImageView imgLiveContentItemIvPlay,
      @NonNull TextView tbLiveContentItemTitle) {
    this.rootView = rootView;
    this.clLiveContentItemPlayer = clLiveContentItemPlayer;
    this.imgLiveContentItemIvPlay = imgLiveContentItemIvPlay;
    this.tbLiveContentItemTitle = tbLiveContentItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
