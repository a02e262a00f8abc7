/*
 * Links DatePickerDialog's DatePicker and confirm Button to views found by id under a given root.
 * Each lookup throws if the view is missing or has the wrong type. unbind clears both fields and
 * the target.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target, View source) {
    this.target = target;

    target.date_picker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'date_picker'", DatePicker.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    // The first unbind nulls the target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_picker = null;
    target.confirm = null;
  }
}
