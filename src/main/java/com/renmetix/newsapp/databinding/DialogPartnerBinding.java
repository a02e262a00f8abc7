/*
 * Binds dialog_partner. bind finds firstButton, partnerEditTextInput and secondButton under the
 * ConstraintLayout root, in that order, and the constructor stores the two buttons as btnClose and
 * btnConfirm. A missing ID stops binding with a NullPointerException naming it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renmetix.newsapp.R;

public final class DialogPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material TextInputEditText; the view under partnerEditTextInput must be that class or a
   * subclass.
   */
  @NonNull
  public final TextInputEditText partnerEditTextInput;

  /** The left button: closes the dialog (MemberCenterAdapter). */
  @NonNull
  public final Button btnClose;

  /** The right button: checks the partner code (MemberCenterAdapter). */
  @NonNull
  public final Button btnConfirm;

  /**
   * The argument order is firstButton, text input, secondButton. firstButton lands in btnClose and
   * secondButton in btnConfirm, so swapping the two Button arguments swaps which view each field
   * refers to.
   */
  public DialogPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton,
      @NonNull TextInputEditText partnerEditTextInput, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.partnerEditTextInput = partnerEditTextInput;
    this.btnClose = firstButton;
    this.btnConfirm = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachment follows on request.
    View root = inflater.inflate(R.layout.dialog_partner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, with secondButton absent, firstButton and partnerEditTextInput resolve and the
    // message names secondButton.
    missingId: {
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.partnerEditTextInput;
      TextInputEditText partnerEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (partnerEditTextInput == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout.
      return new DialogPartnerBinding((ConstraintLayout) rootView, firstButton,
          partnerEditTextInput, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
