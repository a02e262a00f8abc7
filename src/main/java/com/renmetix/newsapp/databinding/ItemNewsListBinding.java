/*
 * Gives typed access to the child views of the item_news_list layout. Either inflate overload
 * inflates that layout and passes the root to bind. bind finds each required child by id, casts
 * the root to RelativeLayout and builds the instance, and a missing child ends in an exception
 * naming its id.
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
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NewsItemImageView imgListSmallPic;

  @NonNull
  public final ImageView imgNewsVideoHint;

  @NonNull
  public final TextView tvListSmallDate;

  @NonNull
  public final TextView tvListSmallTitle;

  public ItemNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull NewsItemImageView imgListSmallPic, @NonNull ImageView imgNewsVideoHint,
      @NonNull TextView tvListSmallDate, @NonNull TextView tvListSmallTitle) {
    this.rootView = rootView;
    this.imgListSmallPic = imgListSmallPic;
    this.imgNewsVideoHint = imgNewsVideoHint;
    this.tvListSmallDate = tvListSmallDate;
    this.tvListSmallTitle = tvListSmallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemNewsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the id just tried; if imgNewsVideoHint is absent, for example, the message names that id.
    missingId: {
      id = R.id.imgListSmallPic;
      NewsItemImageView imgListSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (imgListSmallPic == null) {
        break missingId;
      }

      id = R.id.imgNewsVideoHint;
      ImageView imgNewsVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsVideoHint == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      RelativeLayout rlListSmallLayout = (RelativeLayout) rootView;

      id = R.id.tvListSmallDate;
      TextView tvListSmallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListSmallDate == null) {
        break missingId;
      }

      id = R.id.tvListSmallTitle;
      TextView tvListSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListSmallTitle == null) {
        break missingId;
      }

      return new ItemNewsListBinding(rlListSmallLayout, imgListSmallPic, imgNewsVideoHint,
          tvListSmallDate, tvListSmallTitle);
    }
    // Only the first missing child is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view, so only the step
    // below attaches it.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
