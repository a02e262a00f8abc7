package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.NewsFullImageView;

/**
 * Has no separate root field. getRoot() hands back eventImage, so whatever a caller does with the
 * root acts on that image view.
 */
public final class FragmentEventCoinBinding implements ViewBinding {
  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final NewsFullImageView eventImage;

  @NonNull
  public final ItemEventPolicyBinding itemEventPolicy;

  @NonNull
  public final LayoutEventAwardButtonBinding layoutEventAwardButton;

  @NonNull
  public final TextView onlineTimeTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Takes seven non-null arguments. descriptionTV, onlineTimeTV and titleTV share a type, so the
   * order must match.
   */
  public FragmentEventCoinBinding(@NonNull TextView descriptionTV, @NonNull ImageView eventIcon,
      @NonNull NewsFullImageView eventImage, @NonNull ItemEventPolicyBinding itemEventPolicy,
      @NonNull LayoutEventAwardButtonBinding layoutEventAwardButton,
      @NonNull TextView onlineTimeTV, @NonNull TextView titleTV) {
    this.descriptionTV = descriptionTV;
    this.eventIcon = eventIcon;
    this.eventImage = eventImage;
    this.itemEventPolicy = itemEventPolicy;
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
