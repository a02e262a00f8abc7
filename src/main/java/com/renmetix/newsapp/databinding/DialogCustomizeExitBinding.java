package com.renmetix.newsapp.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.ProportionImageView;

/**
 * Exit dialog with leave and see-more buttons and an image. rootView is private and read through
 * getRoot().
 */
public final class DialogCustomizeExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogExitLeave;

  @NonNull
  public final Button btnDialogExitSeeMore;

  @NonNull
  public final ProportionImageView imgDialogExitItemIV;

  /**
   * btnDialogExitLeave and btnDialogExitSeeMore are both Buttons, so keep their order when
   * calling.
   */
  public DialogCustomizeExitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogExitLeave, @NonNull Button btnDialogExitSeeMore,
      @NonNull ProportionImageView imgDialogExitItemIV, @NonNull RelativeLayout contentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDialogExitLeave = btnDialogExitLeave;
    this.btnDialogExitSeeMore = btnDialogExitSeeMore;
    this.imgDialogExitItemIV = imgDialogExitItemIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
