package com.renmetix.newsapp.databinding;

import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Date dialog. The DatePicker holds the selected date, and confirm is the only button exposed.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final DatePicker datePicker;

  public DialogDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirm,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
