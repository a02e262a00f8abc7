package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a search keyword row: delete and search icons, the name text, and a plain
 * View, viewKeyWorldLine.
 */
public final class ItemSearchKeyWordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgKeyWordDeleteIcon;

  @NonNull
  public final ImageView imgKeyWordSearchIcon;

  @NonNull
  public final TextView tvKeyWordName;

  @NonNull
  public final View viewKeyWorldLine;

  /**
   * The delete icon precedes the search icon. Both are ImageViews, so swapping them compiles.
   */
  public ItemSearchKeyWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgKeyWordDeleteIcon, @NonNull ImageView imgKeyWordSearchIcon,
      @NonNull TextView tvKeyWordName, @NonNull View viewKeyWorldLine) {
    this.rootView = rootView;
    this.imgKeyWordDeleteIcon = imgKeyWordDeleteIcon;
    this.imgKeyWordSearchIcon = imgKeyWordSearchIcon;
    this.tvKeyWordName = tvKeyWordName;
    this.viewKeyWorldLine = viewKeyWorldLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


}
