/*
 * Holds typed references to the views of the item_list_second_live layout: a RelativeLayout root,
 * a NewsItemImageView and the date and title TextViews. Both inflate overloads inflate the layout
 * detached, add it to a parent only if asked, and pass the root to bind. bind resolves the three
 * children and then builds the holder. A child that cannot be found makes bind throw a
 * NullPointerException naming its id, so a holder is returned only with every field set.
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
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public final class ItemListSecondLiveBinding implements ViewBinding {
  /**
   * The layout root itself, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NewsItemImageView imgSecondLive;

  @NonNull
  public final TextView tvSecondLiveDate;

  @NonNull
  public final TextView tvSecondLiveTitle;

  public ItemListSecondLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull NewsItemImageView imgSecondLive, @NonNull TextView tvSecondLiveDate,
      @NonNull TextView tvSecondLiveTitle) {
    this.rootView = rootView;
    this.imgSecondLive = imgSecondLive;
    this.tvSecondLiveDate = tvSecondLiveDate;
    this.tvSecondLiveTitle = tvSecondLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSecondLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSecondLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, because with true the inflater would
    // return the parent instead of the layout root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_list_second_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSecondLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id whose view was
    // missing.
    missingId: {
      id = R.id.imgSecondLive;
      NewsItemImageView imgSecondLive = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondLive == null) {
        break missingId;
      }

      id = R.id.tvSecondLiveDate;
      TextView tvSecondLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLiveDate == null) {
        break missingId;
      }

      id = R.id.tvSecondLiveTitle;
      TextView tvSecondLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLiveTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException only
      // after all children were found.
      return new ItemListSecondLiveBinding((RelativeLayout) rootView, imgSecondLive,
          tvSecondLiveDate, tvSecondLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
