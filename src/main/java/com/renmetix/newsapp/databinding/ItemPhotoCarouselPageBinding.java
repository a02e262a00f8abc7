package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds the views of a photo carousel page. vpPhotoPage is typed SafeRecyclerView, not ViewPager2
 * as in the project page binding.
 */
public final class ItemPhotoCarouselPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhotoPageIcon;

  @NonNull
  public final ImageView imgPhotoPageRightArrow;

  @NonNull
  public final TextView tvPhotoPageMore;

  @NonNull
  public final SafeRecyclerView vpPhotoPage;

  /**
   * The icon and arrow are both ImageViews and sit next to each other, so passing them swapped
   * compiles without error.
   */
  public ItemPhotoCarouselPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhotoPageIcon, @NonNull ImageView imgPhotoPageRightArrow,
      @NonNull TextView tvPhotoPageMore, @NonNull SafeRecyclerView vpPhotoPage) {
    this.rootView = rootView;
    this.imgPhotoPageIcon = imgPhotoPageIcon;
    this.imgPhotoPageRightArrow = imgPhotoPageRightArrow;
    this.tvPhotoPageMore = tvPhotoPageMore;
    this.vpPhotoPage = vpPhotoPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


}
