/*
 * Binds the item_news_list_photo_carouse layout. inflate produces the root view, and bind resolves
 * three required children by id, then wraps them together with the root cast to RelativeLayout.
 * Each field is final and assigned once in the constructor, so a binding keeps referring to the
 * views of the root it was built from.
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
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView8;

public final class ItemNewsListPhotoCarouseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgListLeftBigHint;

  @NonNull
  public final VideoCarouselImageView8 imgListPhotoCarousePic;

  @NonNull
  public final TextView tvListPhotoCarouseTitle;

  public ItemNewsListPhotoCarouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgListLeftBigHint,
      @NonNull VideoCarouselImageView8 imgListPhotoCarousePic,
      @NonNull TextView tvListPhotoCarouseTitle) {
    this.rootView = rootView;
    this.imgListLeftBigHint = imgListLeftBigHint;
    this.imgListPhotoCarousePic = imgListPhotoCarousePic;
    this.tvListPhotoCarouseTitle = tvListPhotoCarouseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListPhotoCarouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListPhotoCarouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees attachToRoot as false whatever the caller passed; parent is used only to
    // build layout parameters.
    View root = inflater.inflate(R.layout.item_news_list_photo_carouse, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListPhotoCarouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup jumps past the return with id left at the failing lookup; a missing
    // tvListPhotoCarouseTitle, for example, leaves id equal to R.id.tvListPhotoCarouseTitle for
    // the message below.
    missingId: {
      id = R.id.imgListLeftBigHint;
      ImageView imgListLeftBigHint = ViewBindings.findChildViewById(rootView, id);
      if (imgListLeftBigHint == null) {
        break missingId;
      }

      id = R.id.imgListPhotoCarousePic;
      VideoCarouselImageView8 imgListPhotoCarousePic = ViewBindings.findChildViewById(rootView, id);
      if (imgListPhotoCarousePic == null) {
        break missingId;
      }

      id = R.id.tvListPhotoCarouseTitle;
      TextView tvListPhotoCarouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListPhotoCarouseTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // RelativeLayout.
      return new ItemNewsListPhotoCarouseBinding((RelativeLayout) rootView, imgListLeftBigHint,
          imgListPhotoCarousePic, tvListPhotoCarouseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
