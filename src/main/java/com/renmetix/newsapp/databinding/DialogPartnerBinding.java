package com.renmetix.newsapp.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Exposes only the text input field. The two Buttons are given to the constructor on either side
 * of it.
 */
public final class DialogPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText partnerEditTextInput;

  /**
   * Argument order is firstButton, input, secondButton; swapping the two Buttons still compiles.
   */
  public DialogPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton,
      @NonNull TextInputEditText partnerEditTextInput, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.partnerEditTextInput = partnerEditTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
