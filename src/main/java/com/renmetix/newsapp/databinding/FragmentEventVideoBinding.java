/*
 * Binds fragment_event_video. bind finds six required IDs: a SafeRecyclerView, three TextViews, a
 * ConstraintLayout named playerLayout, and an award-button include wrapped in
 * LayoutEventAwardButtonBinding. It builds the binding from these child views and afterwards sets
 * the private root field. The first ID not found raises a NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * getRoot() returns the view passed to bind(), or playerLayout when built without bind().
 */
public final class FragmentEventVideoBinding implements ViewBinding {
  @NonNull
  public final SafeRecyclerView awardList;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final LayoutEventAwardButtonBinding layoutEventAwardButton;

  @NonNull
  public final TextView onlineTimeTV;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Written only by bind, after construction; null for a binding made directly.
   */
  @Nullable
  private View rootView;

  /**
   * The root is not a parameter; it is supplied later by bind.
   */
  public FragmentEventVideoBinding(@NonNull SafeRecyclerView awardList,
      @NonNull TextView descriptionTV,
      @NonNull LayoutEventAwardButtonBinding layoutEventAwardButton,
      @NonNull TextView onlineTimeTV, @NonNull ConstraintLayout playerLayout,
      @NonNull TextView titleTV) {
    this.awardList = awardList;
    this.descriptionTV = descriptionTV;
    this.layoutEventAwardButton = layoutEventAwardButton;
    this.onlineTimeTV = onlineTimeTV;
    this.playerLayout = playerLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView once bind has set it, and playerLayout otherwise; the declared type is View
    // to cover both.
    return rootView != null ? rootView : playerLayout;
  }

  @NonNull
  public static FragmentEventVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent contributes LayoutParams only.
    View root = inflater.inflate(R.layout.fragment_event_video, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if playerLayout is missing, the award-button nested binding has already been
    // built, the message names playerLayout, and titleTV is never searched.
    missingId: {
      id = R.id.awardList;
      SafeRecyclerView awardList = ViewBindings.findChildViewById(rootView, id);
      if (awardList == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.layoutEventAwardButton;
      View layoutEventAwardButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventAwardButton == null) {
        break missingId;
      }
      // Runs only on a found view; exceptions from the nested bind pass straight out.
      LayoutEventAwardButtonBinding binding_layoutEventAwardButton =
          LayoutEventAwardButtonBinding.bind(layoutEventAwardButton);

      id = R.id.onlineTimeTV;
      TextView onlineTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTV == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      // The view must be a ConstraintLayout or a subclass, or this assignment throws
      // ClassCastException.
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      FragmentEventVideoBinding binding = new FragmentEventVideoBinding(awardList, descriptionTV,
          binding_layoutEventAwardButton, onlineTimeTV, playerLayout, titleTV);
      // Must come after construction; without it getRoot would hand callers playerLayout instead
      // of the view they bound.
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
