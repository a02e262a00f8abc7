/*
 * Gives final references to the RelativeLayout root of item_pic_marquee and its children
 * imgMarqueePlayHint, imgMarqueeVideo and tvMarqueeTitle. The inflate overloads build the view
 * tree and pass it to bind. bind looks up the three children in order and either returns a
 * complete binding or throws, naming the first absent id.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView16;

public final class ItemPicMarqueeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMarqueePlayHint;

  /**
   * The view with this id must be a VideoCarouselImageView16, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final VideoCarouselImageView16 imgMarqueeVideo;

  @NonNull
  public final TextView tvMarqueeTitle;

  public ItemPicMarqueeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMarqueePlayHint, @NonNull VideoCarouselImageView16 imgMarqueeVideo,
      @NonNull TextView tvMarqueeTitle) {
    this.rootView = rootView;
    this.imgMarqueePlayHint = imgMarqueePlayHint;
    this.imgMarqueeVideo = imgMarqueeVideo;
    this.tvMarqueeTitle = tvMarqueeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is non-null; the view is not added here.
    View root = inflater.inflate(R.layout.item_pic_marquee, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicMarqueeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id at the failed lookup, for example R.id.imgMarqueeVideo when that view
    // is missing but the hint image exists.
    missingId: {
      id = R.id.imgMarqueePlayHint;
      ImageView imgMarqueePlayHint = ViewBindings.findChildViewById(rootView, id);
      if (imgMarqueePlayHint == null) {
        break missingId;
      }

      id = R.id.imgMarqueeVideo;
      VideoCarouselImageView16 imgMarqueeVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgMarqueeVideo == null) {
        break missingId;
      }

      id = R.id.tvMarqueeTitle;
      TextView tvMarqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemPicMarqueeBinding((RelativeLayout) rootView, imgMarqueePlayHint,
          imgMarqueeVideo, tvMarqueeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
