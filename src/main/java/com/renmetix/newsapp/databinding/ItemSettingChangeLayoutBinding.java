package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a setting row with a big and a default option, each with its own image,
 * layout and text.
 */
public final class ItemSettingChangeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final RelativeLayout layoutBig;

  @NonNull
  public final RelativeLayout layoutDefault;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvDefault;

  /**
   * The three RelativeLayouts, two ImageViews and three TextViews each share a type. Swapping big
   * and default compiles but binds the wrong option.
   */
  public ItemSettingChangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBig, @NonNull ImageView imgDefault,
      @NonNull RelativeLayout layoutBig, @NonNull RelativeLayout layoutDefault,
      @NonNull TextView title, @NonNull TextView tvBig, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.imgDefault = imgDefault;
    this.layoutBig = layoutBig;
    this.layoutDefault = layoutDefault;
    this.title = title;
    this.tvBig = tvBig;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
