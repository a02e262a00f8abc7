/*
 * Holds an image and a text view from item_search_popular_news along with its LinearLayout root.
 * inflate creates the tree, and bind finds both children by id and throws if either is missing.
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

public final class ItemSearchPopularNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopularNewsRank;

  @NonNull
  public final TextView tvPopularNews;

  /**
   * The parameters run image, root, text, which differs from the field order, so positional calls
   * must follow this signature.
   */
  public ItemSearchPopularNewsBinding(@NonNull ImageView imgPopularNewsRank,
      @NonNull LinearLayout rootView, @NonNull TextView tvPopularNews) {
    this.rootView = rootView;
    this.imgPopularNewsRank = imgPopularNewsRank;
    this.tvPopularNews = tvPopularNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPopularNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPopularNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is a separate step.
    View root = inflater.inflate(R.layout.item_search_popular_news, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPopularNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is checked first, so if both views are missing the message names
    // imgPopularNewsRank.
    missingId: {
      id = R.id.imgPopularNewsRank;
      ImageView imgPopularNewsRank = ViewBindings.findChildViewById(rootView, id);
      if (imgPopularNewsRank == null) {
        break missingId;
      }

      id = R.id.tvPopularNews;
      TextView tvPopularNews = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularNews == null) {
        break missingId;
      }

      // The root, cast to LinearLayout, goes second to match the constructor; a different root
      // type throws ClassCastException.
      return new ItemSearchPopularNewsBinding(imgPopularNewsRank, (LinearLayout) rootView,
          tvPopularNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
