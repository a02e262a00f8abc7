package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.NewsFullImageView;

/**
 * getRoot() returns eventImage, the same object held in the eventImage field.
 */
public final class FragmentEventImageBinding implements ViewBinding {
  @NonNull
  public final SafeRecyclerView awardList;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final NewsFullImageView eventImage;

  @NonNull
  public final LayoutEventAwardButtonBinding layoutEventAwardButton;

  @NonNull
  public final TextView onlineTimeTV;

  @NonNull
  public final TextView titleTV;

  /**
   * awardList comes first. The three TextViews share a type, so a swapped call compiles but binds
   * the wrong text.
   */
  public FragmentEventImageBinding(@NonNull SafeRecyclerView awardList,
      @NonNull TextView descriptionTV, @NonNull NewsFullImageView eventImage,
      @NonNull LayoutEventAwardButtonBinding layoutEventAwardButton,
      @NonNull TextView onlineTimeTV, @NonNull TextView titleTV) {
    this.awardList = awardList;
    this.descriptionTV = descriptionTV;
    this.eventImage = eventImage;
    this.layoutEventAwardButton = layoutEventAwardButton;
    this.onlineTimeTV = onlineTimeTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return eventImage;
  }

}
