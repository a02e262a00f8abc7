/*
 * Exposes the LinearLayout root of the item_photo_carousel_page layout and four children: two
 * images, a text view and a SafeRecyclerView. inflate produces the view tree, and bind looks each
 * child up by id before building the instance. If any child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemPhotoCarouselPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhotoPageIcon;

  @NonNull
  public final ImageView imgPhotoPageRightArrow;

  @NonNull
  public final TextView tvPhotoPageMore;

  /**
   * The view with id vpPhotoPage must be a SafeRecyclerView for bind's assignment to succeed.
   */
  @NonNull
  public final SafeRecyclerView vpPhotoPage;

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

  @NonNull
  public static ItemPhotoCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the attach decision rests only on attachToParent below.
    View root = inflater.inflate(R.layout.item_photo_carousel_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCarouselPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check breaks to the end of this block on null, leaving id at that view's id. With
    // imgPhotoPageIcon missing, nothing after the first check runs and the message names
    // imgPhotoPageIcon.
    missingId: {
      id = R.id.imgPhotoPageIcon;
      ImageView imgPhotoPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoPageIcon == null) {
        break missingId;
      }

      id = R.id.imgPhotoPageRightArrow;
      ImageView imgPhotoPageRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoPageRightArrow == null) {
        break missingId;
      }

      id = R.id.tvPhotoPageMore;
      TextView tvPhotoPageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPageMore == null) {
        break missingId;
      }

      id = R.id.vpPhotoPage;
      SafeRecyclerView vpPhotoPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotoPage == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemPhotoCarouselPageBinding((LinearLayout) rootView, imgPhotoPageIcon,
          imgPhotoPageRightArrow, tvPhotoPageMore, vpPhotoPage);
    }
    // The message carries the name of the first missing view found, not of every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
