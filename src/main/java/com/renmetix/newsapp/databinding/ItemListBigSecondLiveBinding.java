/*
 * Gives typed access to the views of the item_list_big_second_live layout: its RelativeLayout
 * root, a carousel picture view and the date and title TextViews, all held in final fields. A
 * holder is built either by inflating the layout through one of three inflate overloads or by
 * handing an already inflated root to bind. The single-inflater and three-argument overloads end
 * in bind, while the two-argument overload inflates and resolves the children itself. Each path
 * that looks up children throws a NullPointerException naming the first id it could not find, so a
 * returned holder never carries a null child.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView16;

import pl.droidsonroids.gif.GifImageView;

public final class ItemListBigSecondLiveBinding implements ViewBinding {
  /**
   * The inflated or passed-in root itself, only cast to RelativeLayout; getRoot returns this same
   * reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoCarouselImageView16 imgListBigLivePic;

  @NonNull
  public final TextView tvListBigLiveDate;

  @NonNull
  public final TextView tvListBigLiveTitle;

  /**
   * Stores the views as given, with no null check of its own; the static factories call it only
   * after every lookup has succeeded.
   */
  public ItemListBigSecondLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCarouselImageView16 imgListBigLivePic, @NonNull TextView tvListBigLiveDate,
      @NonNull TextView tvListBigLiveTitle) {
    this.rootView = rootView;
    this.imgListBigLivePic = imgListBigLivePic;
    this.tvListBigLiveDate = tvListBigLiveDate;
    this.tvListBigLiveTitle = tvListBigLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and resolves the children below the root itself rather than through bind;
   * parent may be null and is used only to give the root layout params, never to attach it.
   */
  @NonNull
  public static ItemListBigSecondLiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_list_big_second_live, parent, false);
    // id of the view being looked up, reported if it is missing
    int id;
    // If the picture is found but tvListBigLiveDate is not, control jumps past the block with id
    // equal to R.id.tvListBigLiveDate, and the exception names that view.
    missingId: {
      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.imgListBigLivePic;
      VideoCarouselImageView16 imgListBigLivePic = ViewBindings.findChildViewById(rootView, id);
      if (imgListBigLivePic == null) {
        break missingId;
      }

      // This cast sits between lookups and is not guarded, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view exception.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tvListBigLiveDate;
      TextView tvListBigLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigLiveDate == null) {
        break missingId;
      }

      id = R.id.tvListBigLiveTitle;
      TextView tvListBigLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigLiveTitle == null) {
        break missingId;
      }

      return new ItemListBigSecondLiveBinding(rootView1, imgListBigLivePic,
          tvListBigLiveDate, tvListBigLiveTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemListBigSecondLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout attributes on the layout's root have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and calls addView only when asked, so bind always receives the layout's own
   * root; attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemListBigSecondLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_big_second_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for the picture, date and title ids in that order, and
   * casts rootView to RelativeLayout only after all three are found.
   */
  @NonNull
  public static ItemListBigSecondLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgListBigLivePic;
      VideoCarouselImageView16 imgListBigLivePic = ViewBindings.findChildViewById(rootView, id);
      if (imgListBigLivePic == null) {
        break missingId;
      }

      id = R.id.tvListBigLiveDate;
      TextView tvListBigLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigLiveDate == null) {
        break missingId;
      }

      id = R.id.tvListBigLiveTitle;
      TextView tvListBigLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigLiveTitle == null) {
        break missingId;
      }

      return new ItemListBigSecondLiveBinding((RelativeLayout) rootView, imgListBigLivePic,
          tvListBigLiveDate, tvListBigLiveTitle);
    }
    // id still holds the id of the failed lookup, so the message names one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
