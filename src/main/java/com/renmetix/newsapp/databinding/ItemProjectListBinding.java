package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView8;

/**
 * Holds the views of a project list block: header icon, picture, arrow, nested SafeRecyclerView
 * and two text views.
 */
public final class ItemProjectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgProjectListIcon;

  @NonNull
  public final VideoCarouselImageView8 imgProjectListPic;

  @NonNull
  public final ImageView imgProjectListRightArrow;

  @NonNull
  public final SafeRecyclerView recyclerProjectList;

  @NonNull
  public final TextView tvProjectListMore;

  @NonNull
  public final TextView tvProjectListTitle;

  /**
   * Order matters here. The icon and arrow ImageViews share a type, as do the "more" and title
   * TextViews, so a swap compiles and binds the wrong view.
   */
  public ItemProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProjectListIcon, @NonNull VideoCarouselImageView8 imgProjectListPic,
      @NonNull ImageView imgProjectListRightArrow, @NonNull SafeRecyclerView recyclerProjectList,
      @NonNull TextView tvProjectListMore, @NonNull TextView tvProjectListTitle) {
    this.rootView = rootView;
    this.imgProjectListIcon = imgProjectListIcon;
    this.imgProjectListPic = imgProjectListPic;
    this.imgProjectListRightArrow = imgProjectListRightArrow;
    this.recyclerProjectList = recyclerProjectList;
    this.tvProjectListMore = tvProjectListMore;
    this.tvProjectListTitle = tvProjectListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
