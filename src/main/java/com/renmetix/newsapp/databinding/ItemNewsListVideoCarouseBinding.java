/*
 * Provides final, typed references to the RelativeLayout root of item_news_list_video_carouse and
 * five of its children. Inflation always flows through bind, which resolves the hint image,
 * picture, inner layout, date and title in that order and throws on the first one not found.
 * Besides the root, the binding holds a second RelativeLayout, rlListVideoCarouseLayout, which is
 * looked up as a child rather than taken from the root.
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

public final class ItemNewsListVideoCarouseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgListVideoCarouseHint;

  /**
   * The view with this id must be a VideoCarouselImageView16, since bind assigns the lookup result
   * to this type.
   */
  @NonNull
  public final VideoCarouselImageView16 imgListVideoCarousePic;

  @NonNull
  public final RelativeLayout rlListVideoCarouseLayout;

  @NonNull
  public final TextView tvListVideoCarouseDate;

  @NonNull
  public final TextView tvListVideoCarouseTitle;

  public ItemNewsListVideoCarouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgListVideoCarouseHint,
      @NonNull VideoCarouselImageView16 imgListVideoCarousePic,
      @NonNull RelativeLayout rlListVideoCarouseLayout, @NonNull TextView tvListVideoCarouseDate,
      @NonNull TextView tvListVideoCarouseTitle) {
    this.rootView = rootView;
    this.imgListVideoCarouseHint = imgListVideoCarouseHint;
    this.imgListVideoCarousePic = imgListVideoCarousePic;
    this.rlListVideoCarouseLayout = rlListVideoCarouseLayout;
    this.tvListVideoCarouseDate = tvListVideoCarouseDate;
    this.tvListVideoCarouseTitle = tvListVideoCarouseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListVideoCarouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListVideoCarouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted here only for layout parameters; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_news_list_video_carouse, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListVideoCarouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in a fixed order, and the first null exits the block with id naming that
    // view. For example, if only the date view is missing, id is R.id.tvListVideoCarouseDate and
    // the title is never looked up.
    missingId: {
      id = R.id.imgListVideoCarouseHint;
      ImageView imgListVideoCarouseHint = ViewBindings.findChildViewById(rootView, id);
      if (imgListVideoCarouseHint == null) {
        break missingId;
      }

      id = R.id.imgListVideoCarousePic;
      VideoCarouselImageView16 imgListVideoCarousePic = ViewBindings.findChildViewById(rootView, id);
      if (imgListVideoCarousePic == null) {
        break missingId;
      }

      id = R.id.rlListVideoCarouseLayout;
      RelativeLayout rlListVideoCarouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlListVideoCarouseLayout == null) {
        break missingId;
      }

      id = R.id.tvListVideoCarouseDate;
      TextView tvListVideoCarouseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListVideoCarouseDate == null) {
        break missingId;
      }

      id = R.id.tvListVideoCarouseTitle;
      TextView tvListVideoCarouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListVideoCarouseTitle == null) {
        break missingId;
      }

      return new ItemNewsListVideoCarouseBinding((RelativeLayout) rootView, imgListVideoCarouseHint,
          imgListVideoCarousePic, rlListVideoCarouseLayout, tvListVideoCarouseDate,
          tvListVideoCarouseTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
