/*
 * Gives typed access to the item_news_content_category_title_left layout: a LinearLayout root, an
 * icon ImageView and a title TextView. The inflate overloads inflate detached, attach on request
 * and call bind. bind finds the icon and then the title by id and builds the holder. If either is
 * missing, bind throws a NullPointerException with the first missing id's resource name.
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

public final class ItemNewsContentCategoryTitleLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgContentCategoryIcon;

  @NonNull
  public final TextView tvNewsContentCategoryTitle;

  /**
   * Takes the icon first and the root second, unlike the field order; bind passes its arguments in
   * this order.
   */
  public ItemNewsContentCategoryTitleLeftBinding(@NonNull ImageView imgContentCategoryIcon,
      @NonNull LinearLayout rootView,
      @NonNull TextView tvNewsContentCategoryTitle) {
    this.rootView = rootView;
    this.imgContentCategoryIcon = imgContentCategoryIcon;
    this.tvNewsContentCategoryTitle = tvNewsContentCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentCategoryTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentCategoryTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.item_news_content_category_title_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentCategoryTitleLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup; for example, with the icon present and
    // tvNewsContentCategoryTitle absent, the break leaves id on the title and the message names
    // it.
    missingId: {
      id = R.id.imgContentCategoryIcon;
      ImageView imgContentCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgContentCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvNewsContentCategoryTitle;
      TextView tvNewsContentCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContentCategoryTitle == null) {
        break missingId;
      }

      // The root is cast while building the holder, so a root that is not a LinearLayout throws
      // ClassCastException only once both children were found.
      return new ItemNewsContentCategoryTitleLeftBinding(imgContentCategoryIcon,
          (LinearLayout) rootView, tvNewsContentCategoryTitle);
    }
    // Reachable only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
