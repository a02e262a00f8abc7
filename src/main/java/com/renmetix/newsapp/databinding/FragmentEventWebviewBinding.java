package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.NewsFullImageView;

/**
 * getRoot() returns eventImage, the same object held in the eventImage field.
 */
public final class FragmentEventWebviewBinding implements ViewBinding {
  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final NewsFullImageView eventImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LayoutEventAwardButtonBinding layoutEventAwardButton;

  @NonNull
  public final TextView onlineTimeTV;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView titleTV;

  /**
   * Four TextViews (descriptionTV, onlineTimeTV, policy, titleTV) share a type, so argument order
   * alone decides which is which.
   */
  public FragmentEventWebviewBinding(@NonNull TextView descriptionTV,
      @NonNull NewsFullImageView eventImage, @NonNull ImageView icon,
      @NonNull LayoutEventAwardButtonBinding layoutEventAwardButton,
      @NonNull TextView onlineTimeTV, @NonNull TextView policy, @NonNull TextView titleTV) {
    this.descriptionTV = descriptionTV;
    this.eventImage = eventImage;
    this.icon = icon;
    this.layoutEventAwardButton = layoutEventAwardButton;
    this.onlineTimeTV = onlineTimeTV;
    this.policy = policy;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return eventImage;
  }

}
