package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.blankm.widget.IndicatorSeekBar;

/**
 * Holds the views of one layout: the example detail and list texts, liveImg, and an
 * IndicatorSeekBar from an outside library. There are also four numbered TextViews and a member
 * toolbar binding.
 */
public final class ActivityFontSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exampleDetailContent;

  @NonNull
  public final TextView exampleDetailDate;

  @NonNull
  public final TextView exampleDetailTitle;

  @NonNull
  public final TextView exampleListSubTitle;

  @NonNull
  public final TextView exampleListTitle;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MemberToolbarBinding toolbar;

  /**
   * Twelve views follow rootView and many are TextView. A wrong argument order still compiles and
   * only shows up as the wrong view being updated.
   */
  public ActivityFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exampleDetailContent, @NonNull TextView exampleDetailDate,
      @NonNull TextView exampleDetailTitle, @NonNull TextView exampleListSubTitle,
      @NonNull TextView exampleListTitle, @NonNull ImageView liveImg,
      @NonNull IndicatorSeekBar seekBar, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull MemberToolbarBinding toolbar) {
    this.rootView = rootView;
    this.exampleDetailContent = exampleDetailContent;
    this.exampleDetailDate = exampleDetailDate;
    this.exampleDetailTitle = exampleDetailTitle;
    this.exampleListSubTitle = exampleListSubTitle;
    this.exampleListTitle = exampleListTitle;
    this.liveImg = liveImg;
    this.seekBar = seekBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout given as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
