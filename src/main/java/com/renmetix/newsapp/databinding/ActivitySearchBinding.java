package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.RecyclerViewEmptyView;
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.SearchEditText;

/**
 * View references for the search screen. Every field is final and set once in the constructor, so
 * a binding never switches to other views.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchEditText editSearchKeyWord;

  @NonNull
  public final ImageView imgSearchBack;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ImageView imgSearchOops;

  /**
   * This is a nested binding, not a View; reach the retry views through its own fields.
   */
  @NonNull
  public final RetryLayoutBinding includeSearchRetry;

  @NonNull
  public final ProgressBar progressBarSearchLoad;

  @NonNull
  public final SafeRecyclerView recyclerViewKeyword;

  @NonNull
  public final RecyclerViewEmptyView recyclerViewResult;

  @NonNull
  public final RelativeLayout rlSearchNoResultRL;

  /**
   * All eleven arguments are marked non-null. Pass views from the same inflated layout so that
   * getRoot() and the child fields agree.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText editSearchKeyWord, @NonNull ImageView imgSearchBack,
      @NonNull ImageView imgSearchClear, @NonNull ImageView imgSearchIcon,
      @NonNull ImageView imgSearchOops, @NonNull RetryLayoutBinding includeSearchRetry,
      @NonNull ProgressBar progressBarSearchLoad, @NonNull SafeRecyclerView recyclerViewKeyword,
      @NonNull RecyclerViewEmptyView recyclerViewResult,
      @NonNull RelativeLayout rlSearchNoResultRL) {
    this.rootView = rootView;
    this.editSearchKeyWord = editSearchKeyWord;
    this.imgSearchBack = imgSearchBack;
    this.imgSearchClear = imgSearchClear;
    this.imgSearchIcon = imgSearchIcon;
    this.imgSearchOops = imgSearchOops;
    this.includeSearchRetry = includeSearchRetry;
    this.progressBarSearchLoad = progressBarSearchLoad;
    this.recyclerViewKeyword = recyclerViewKeyword;
    this.recyclerViewResult = recyclerViewResult;
    this.rlSearchNoResultRL = rlSearchNoResultRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
