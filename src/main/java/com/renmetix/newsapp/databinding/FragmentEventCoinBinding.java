/*
 * Binds fragment_event_coin. bind finds seven required IDs under the inflated root and wraps
 * itemEventPolicy and layoutEventAwardButton in their own bindings. It builds the binding from the
 * child views alone and then writes the root into a mutable field. Because the root is not a
 * constructor argument, it arrives in that second step, and a binding made only through the
 * constructor never gets one. The first ID not found raises a NullPointerException naming it.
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
 * getRoot() hands back the inflated layout root set by bind(); a binding built through the
 * constructor alone falls back to eventImage.
 */
public final class FragmentEventCoinBinding implements ViewBinding {
  /**
   * Not final and not set in the constructor; bind is the only writer, and it stays null until
   * then.
   */
  @Nullable
  private View rootView;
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
   * Takes child views only; the root is supplied afterwards by bind.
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
    // The return type is View because the result is either the layout root or the
    // NewsFullImageView, depending on whether bind has set rootView.
    return rootView != null ? rootView : eventImage;
  }

  @NonNull
  public static FragmentEventCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent gives LayoutParams only.
    View root = inflater.inflate(R.layout.fragment_event_coin, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if onlineTimeTV is missing, both nested binds have already run, the message
    // names onlineTimeTV, and titleTV is never searched.
    missingId: {
      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.eventImage;
      NewsFullImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.itemEventPolicy;
      View itemEventPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemEventPolicy == null) {
        break missingId;
      }
      // Built right after its view is found; an exception from the nested bind propagates
      // unchanged.
      ItemEventPolicyBinding binding_itemEventPolicy = ItemEventPolicyBinding.bind(itemEventPolicy);

      id = R.id.layoutEventAwardButton;
      View layoutEventAwardButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventAwardButton == null) {
        break missingId;
      }
      LayoutEventAwardButtonBinding binding_layoutEventAwardButton =
          LayoutEventAwardButtonBinding.bind(layoutEventAwardButton);

      id = R.id.onlineTimeTV;
      TextView onlineTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      FragmentEventCoinBinding binding = new FragmentEventCoinBinding(descriptionTV, eventIcon,
          eventImage, binding_itemEventPolicy, binding_layoutEventAwardButton, onlineTimeTV,
          titleTV);
      // Must follow construction. Without it, getRoot returns eventImage, so inflate callers would
      // get the image view rather than the whole layout they inflated.
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
