package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmetix.newsapp.custom.SafeRecyclerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the detail screen's views. It has no inflate method, so whoever builds it must find and
 * pass all twenty-two views.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailView;

  @NonNull
  public final RelativeLayout countDownViewGroup;

  @NonNull
  public final FrameLayout flDetailAdLayout;

  /**
   * GifImageView comes from android-gif-drawable, so GIF playback calls go to that class rather
   * than to a plain ImageView.
   */
  @NonNull
  public final GifImageView getCoinAnime;

  @NonNull
  public final ImageView imgDetailCountDown;

  @NonNull
  public final ImageView imgDetailFb;

  @NonNull
  public final ImageView imgDetailLine;

  /**
   * Typed as TextView despite its prefix, so only TextView methods apply here.
   */
  @NonNull
  public final TextView imgDetailListenNews;

  @NonNull
  public final ImageView imgDetailShare;

  @NonNull
  public final ImageView imgDetailTextSize;

  @NonNull
  public final ImageView imgDetailWaterMark;

  @NonNull
  public final ImageView imgListenNewsPlayPause;

  /**
   * A nested binding: the retry layout's own views are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final RetryLayoutBinding includeDetailRetry;

  @NonNull
  public final ProgressBar progressBarDetailLoad;

  @NonNull
  public final SafeRecyclerView recyclerDetail;

  @NonNull
  public final RelativeLayout rlDetailFooterLayout;

  @NonNull
  public final MaterialToolbar tbDetailToolBar;

  @NonNull
  public final TextView tvDetailCountDown;

  @NonNull
  public final TextView tvDetailToolBarTitle;

  /**
   * Both of these fields are plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDetailDivide;

  @NonNull
  public final View viewDetailFontSelect;

  /**
   * Arguments are assigned in the order given, so two views of the same type passed in swapped
   * positions would land in each other's fields without any error.
   */
  public FragmentNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDetailView, @NonNull RelativeLayout countDownViewGroup,
      @NonNull FrameLayout flDetailAdLayout, @NonNull GifImageView getCoinAnime,
      @NonNull ImageView imgDetailCountDown, @NonNull ImageView imgDetailFb,
      @NonNull ImageView imgDetailLine, @NonNull TextView imgDetailListenNews,
      @NonNull ImageView imgDetailShare, @NonNull ImageView imgDetailTextSize,
      @NonNull ImageView imgDetailWaterMark, @NonNull ImageView imgListenNewsPlayPause,
      @NonNull RetryLayoutBinding includeDetailRetry, @NonNull ProgressBar progressBarDetailLoad,
      @NonNull SafeRecyclerView recyclerDetail, @NonNull RelativeLayout rlDetailFooterLayout,
      @NonNull MaterialToolbar tbDetailToolBar, @NonNull TextView tvDetailCountDown,
      @NonNull TextView tvDetailToolBarTitle, @NonNull View viewDetailDivide,
      @NonNull View viewDetailFontSelect) {
    this.rootView = rootView;
    this.clDetailView = clDetailView;
    this.countDownViewGroup = countDownViewGroup;
    this.flDetailAdLayout = flDetailAdLayout;
    this.getCoinAnime = getCoinAnime;
    this.imgDetailCountDown = imgDetailCountDown;
    this.imgDetailFb = imgDetailFb;
    this.imgDetailLine = imgDetailLine;
    this.imgDetailListenNews = imgDetailListenNews;
    this.imgDetailShare = imgDetailShare;
    this.imgDetailTextSize = imgDetailTextSize;
    this.imgDetailWaterMark = imgDetailWaterMark;
    this.imgListenNewsPlayPause = imgListenNewsPlayPause;
    this.includeDetailRetry = includeDetailRetry;
    this.progressBarDetailLoad = progressBarDetailLoad;
    this.recyclerDetail = recyclerDetail;
    this.rlDetailFooterLayout = rlDetailFooterLayout;
    this.tbDetailToolBar = tbDetailToolBar;
    this.tvDetailCountDown = tvDetailCountDown;
    this.tvDetailToolBarTitle = tvDetailToolBarTitle;
    this.viewDetailDivide = viewDetailDivide;
    this.viewDetailFontSelect = viewDetailFontSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
