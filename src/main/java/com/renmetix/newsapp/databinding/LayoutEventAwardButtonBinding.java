/*
 * Gives direct access to the award and countDown buttons and the view element of the
 * layout_event_award_button layout. bind finds the three children in order, checks that the root
 * is a LinearLayout, and builds the holder. The inflate overloads inflate detached, attach on
 * request, then call bind. A missing child ends in a NullPointerException naming its resource.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class LayoutEventAwardButtonBinding implements ViewBinding  {
  public final Button award;

  public final Button countDown;

  /**
   * Typed as plain View, so any widget under R.id.view satisfies the lookup.
   */
  public final View view;

  public LayoutEventAwardButtonBinding(Button award, Button countDown, View view) {
    this.award = award;
    this.countDown = countDown;
    this.view = view;
  }

  @Override
  public View getRoot() {
    // The root view is not kept by this binding.
    return null;
  }

  public static LayoutEventAwardButtonBinding bind(View rootView) {
    int id;
    // With count_down missing, id equals R.id.count_down at the break, so that name reaches the
    // message.
    missingId: {
      id = R.id.award;
      Button award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.count_down;
      Button countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // three children were found.
      LinearLayout layout = (LinearLayout) rootView;
      return new LayoutEventAwardButtonBinding(award, countDown, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEventAwardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventAwardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_award_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
