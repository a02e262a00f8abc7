/*
 * Binds fragment_event_webview. bind finds seven required IDs: three TextViews (descriptionTV,
 * onlineTimeTV, policy, plus titleTV as a fourth), an icon ImageView, a NewsFullImageView, and an
 * award-button include wrapped in LayoutEventAwardButtonBinding. It then stores the root in a
 * private mutable field after construction. The first ID not found raises a NullPointerException
 * naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsFullImageView;

/**
 * getRoot() returns the root view that was passed to bind().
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
   * Only bind assigns this, after the constructor returns; null before that.
   */
  @Nullable
  private View rootView;

  /**
   * The root is not a constructor argument, so a binding created here holds only the children.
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
    // Returns rootView when bind has set it; otherwise it falls back to eventImage, which is what
    // a constructor-only binding reports.
    return rootView != null ? rootView : eventImage;
  }

  @NonNull
  public static FragmentEventWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the root detached; parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_event_webview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, with policy absent, the first four lookups and the nested award-button bind
    // succeed, the message names policy, and titleTV is never searched.
    missingId: {
      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.eventImage;
      NewsFullImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutEventAwardButton;
      View layoutEventAwardButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventAwardButton == null) {
        break missingId;
      }
      // Built as soon as the include is found; a nested failure propagates unchanged.
      LayoutEventAwardButtonBinding binding_layoutEventAwardButton =
          LayoutEventAwardButtonBinding.bind(layoutEventAwardButton);

      id = R.id.onlineTimeTV;
      TextView onlineTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTV == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      FragmentEventWebviewBinding binding = new FragmentEventWebviewBinding(descriptionTV,
          eventImage, icon, binding_layoutEventAwardButton, onlineTimeTV, policy, titleTV);
      // Must follow construction; otherwise getRoot would return eventImage rather than the root
      // passed to bind.
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
