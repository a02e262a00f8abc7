package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.CircularImageView;

/**
 * Member center views inside a CoordinatorLayout root, which stays private and is reached through
 * getRoot().
 */
public final class FragmentMemberCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ImageView coinInformation;

  @NonNull
  public final View intervalLine;

  @NonNull
  public final ImageView memberCamera;

  @NonNull
  public final CircularImageView memberIcon;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberSerialNumber;

  /**
   * This is one of two RetryLayoutBinding fields; keep it distinct from retryLayout, which has the
   * same type.
   */
  @NonNull
  public final RetryLayoutBinding noInternetRetryLayout;

  @NonNull
  public final View noLoginSanlihCoinView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final TextView sanlihCoin;

  @NonNull
  public final ImageView sanlihCoinImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A separate TextView from memberName, so each one must be updated on its own.
   */
  @NonNull
  public final TextView toolbarMemberName;

  /**
   * Takes nineteen non-null arguments, and many share types: five ImageViews, four TextViews, two
   * Views and two RetryLayoutBindings. A swapped pair still compiles, so the order has to be kept
   * exactly.
   */
  public FragmentMemberCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop, @NonNull ImageView coinInformation,
      @NonNull View intervalLine, @NonNull ImageView memberCamera,
      @NonNull CircularImageView memberIcon, @NonNull TextView memberName,
      @NonNull TextView memberSerialNumber, @NonNull RetryLayoutBinding noInternetRetryLayout,
      @NonNull View noLoginSanlihCoinView, @NonNull ProgressBar progressBar,
      @NonNull SafeRecyclerView recyclerView, @NonNull ImageView refresh,
      @NonNull RetryLayoutBinding retryLayout, @NonNull TextView sanlihCoin,
      @NonNull ImageView sanlihCoinImageView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarMemberName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.coinInformation = coinInformation;
    this.intervalLine = intervalLine;
    this.memberCamera = memberCamera;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.memberSerialNumber = memberSerialNumber;
    this.noInternetRetryLayout = noInternetRetryLayout;
    this.noLoginSanlihCoinView = noLoginSanlihCoinView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.retryLayout = retryLayout;
    this.sanlihCoin = sanlihCoin;
    this.sanlihCoinImageView = sanlihCoinImageView;
    this.toolbar = toolbar;
    this.toolbarMemberName = toolbarMemberName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
