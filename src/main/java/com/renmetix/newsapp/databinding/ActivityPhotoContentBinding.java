package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * @noinspection ALL
 */
public final class ActivityPhotoContentBinding implements ViewBinding {
  /**
   * Private, unlike in the other bindings, so the root is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four views and the ViewPager2 are public final fields set once in the constructor.
   */
  @NonNull
  public final ImageView imgImgPhotoContentShareIV;

  @NonNull
  public final ImageView imgPhotoContentCloseIV;

  @NonNull
  public final TextView pagerDescribe;

  @NonNull
  public final TextView tvImgPhotoContentPagerTV;

  @NonNull
  public final ViewPager2 vpPhotoContent;

  /**
   * Stores each argument unchecked.
   */
  public ActivityPhotoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImgPhotoContentShareIV,
      @NonNull ImageView imgPhotoContentCloseIV, @NonNull TextView pagerDescribe,
      @NonNull TextView tvImgPhotoContentPagerTV, @NonNull ViewPager2 vpPhotoContent) {
    this.rootView = rootView;
    this.imgImgPhotoContentShareIV = imgImgPhotoContentShareIV;
    this.imgPhotoContentCloseIV = imgPhotoContentCloseIV;
    this.pagerDescribe = pagerDescribe;
    this.tvImgPhotoContentPagerTV = tvImgPhotoContentPagerTV;
    this.vpPhotoContent = vpPhotoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
