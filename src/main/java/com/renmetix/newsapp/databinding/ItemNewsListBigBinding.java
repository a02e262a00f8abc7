/*
 * Gives typed access to the item_news_list_big layout: a RelativeLayout root, a carousel picture
 * view, a hint ImageView and the date and title TextViews. The two-argument inflate inflates and
 * resolves the children itself. The other inflate overloads inflate detached, attach on request
 * and call bind, which repeats the same lookups for any given root. Both routes try imgListBigPic,
 * imgListLeftBigHint, tvListBigDate and tvListBigTitle in that order and throw a
 * NullPointerException naming the first missing one, so a returned holder has all five fields set.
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

public final class ItemNewsListBigBinding implements ViewBinding {
  /**
   * The root itself, cast from the inflated or given view; getRoot returns this reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoCarouselImageView16 imgListBigPic;

  /**
   * Resolved like the other children; nothing in this class sets its visibility or image.
   */
  @NonNull
  public final ImageView imgListLeftBigHint;

  @NonNull
  public final TextView tvListBigDate;

  @NonNull
  public final TextView tvListBigTitle;

  public ItemNewsListBigBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCarouselImageView16 imgListBigPic, @NonNull ImageView imgListLeftBigHint,
      @NonNull TextView tvListBigDate, @NonNull TextView tvListBigTitle) {
    this.rootView = rootView;
    this.imgListBigPic = imgListBigPic;
    this.imgListLeftBigHint = imgListLeftBigHint;
    this.tvListBigDate = tvListBigDate;
    this.tvListBigTitle = tvListBigTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and resolves the four children directly; parent may be null and only lends
   * layout params.
   */
  @NonNull
  public static ItemNewsListBigBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_news_list_big, parent, false);
    // id of the view being looked up, reported if it is missing
    int id;
    // For example, if the picture and hint are found but tvListBigDate is absent, the exception
    // names tvListBigDate and tvListBigTitle is never searched.
    missingId: {
      id = R.id.imgListBigPic;
      VideoCarouselImageView16 imgListBigPic = ViewBindings.findChildViewById(rootView, id);
      if (imgListBigPic == null) {
        break missingId;
      }

      id = R.id.imgListLeftBigHint;
      ImageView imgListLeftBigHint = ViewBindings.findChildViewById(rootView, id);
      if (imgListLeftBigHint == null) {
        break missingId;
      }

      // The root is cast midway through the lookups, so a root of another type throws
      // ClassCastException here, before the date and title lookups.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tvListBigDate;
      TextView tvListBigDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigDate == null) {
        break missingId;
      }

      id = R.id.tvListBigTitle;
      TextView tvListBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigTitle == null) {
        break missingId;
      }

      // rootView1 is the same object as rootView, only typed as RelativeLayout.
      return new ItemNewsListBigBinding(rootView1, imgListBigPic, imgListLeftBigHint,
          tvListBigDate, tvListBigTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, e.g. com.renmetix.newsapp:id/tvListBigDate, not the bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNewsListBigBinding inflate(@NonNull LayoutInflater inflater) {
    // The boolean argument selects the three-argument overload, so this path goes through bind and
    // not the two-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens through addView; attachToParent true with
    // a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_news_list_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the two-argument inflate, this casts rootView only after all four lookups succeed.
   */
  @NonNull
  public static ItemNewsListBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgListBigPic;
      VideoCarouselImageView16 imgListBigPic = ViewBindings.findChildViewById(rootView, id);
      if (imgListBigPic == null) {
        break missingId;
      }

      id = R.id.imgListLeftBigHint;
      ImageView imgListLeftBigHint = ViewBindings.findChildViewById(rootView, id);
      if (imgListLeftBigHint == null) {
        break missingId;
      }

      id = R.id.tvListBigDate;
      TextView tvListBigDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigDate == null) {
        break missingId;
      }

      id = R.id.tvListBigTitle;
      TextView tvListBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListBigTitle == null) {
        break missingId;
      }

      return new ItemNewsListBigBinding((RelativeLayout) rootView, imgListBigPic,
          imgListLeftBigHint, tvListBigDate, tvListBigTitle);
    }
    // id still holds the id of the failed lookup, as the block leaves it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
