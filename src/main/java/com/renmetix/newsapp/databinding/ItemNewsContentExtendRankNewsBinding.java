/*
 * Holds the item_news_content_extend_rank_news layout's LinearLayout root, an ImageView and a rank
 * title TextView. The inflate overloads end in bind. bind finds the image and then the title by
 * id, and builds the holder from them and the cast root. If one is missing, bind throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemNewsContentExtendRankNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNewsContentRank;

  @NonNull
  public final TextView tvNewsContentRankTitle;

  /**
   * Parameters run image, root, title, which is not the field order; bind passes its arguments in
   * this order.
   */
  public ItemNewsContentExtendRankNewsBinding(@NonNull ImageView imgNewsContentRank,
      @NonNull LinearLayout rootView, @NonNull TextView tvNewsContentRankTitle) {
    this.rootView = rootView;
    this.imgNewsContentRank = imgNewsContentRank;
    this.tvNewsContentRankTitle = tvNewsContentRankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentExtendRankNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentExtendRankNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root; addView attaches
    // afterwards and throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_news_content_extend_rank_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentExtendRankNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up first, so with both views missing the message names
    // imgNewsContentRank.
    missingId: {
      id = R.id.imgNewsContentRank;
      ImageView imgNewsContentRank = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsContentRank == null) {
        break missingId;
      }

      id = R.id.tvNewsContentRankTitle;
      TextView tvNewsContentRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContentRankTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemNewsContentExtendRankNewsBinding(imgNewsContentRank, (LinearLayout) rootView,
          tvNewsContentRankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
