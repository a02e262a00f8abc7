/*
 * Connects RegisterActivity's view fields to the views of its inflated layout. The constructor
 * lets the base binding run first, then looks up each of the seventeen ids in the source view and
 * writes the result, cast to the field's type, directly into the activity's package-visible
 * fields.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;

public class RegisterActivity_ViewBinding extends BaseMemberActivity_ViewBinding {
  /**
   * Holds the activity whose fields this binding filled.
   */
  private RegisterActivity target;

  /**
   * Runs the lookups once, in field order. findRequiredViewAsType throws, naming the field, when
   * an id is missing from source or the view has another type. So a layout change that drops or
   * retypes a view fails here at bind time rather than as a null later.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // The three edit fields must be ErrorUnderLineEditText, because RegisterActivity calls
    // setErrorUnderLine and clearError on them.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", ErrorUnderLineEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ErrorUnderLineEditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", ErrorUnderLineEditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.fb_login_button = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fb_login_button'", LinearLayout.class);
    target.ti_phone_number = Utils.findRequiredViewAsType(source, R.id.ti_phone_number, "field 'ti_phone_number'", TextInputLayout.class);
    target.ti_password = Utils.findRequiredViewAsType(source, R.id.ti_password, "field 'ti_password'", TextInputLayout.class);
    target.ti_password_confirm = Utils.findRequiredViewAsType(source, R.id.ti_password_confirm, "field 'ti_password_confirm'", TextInputLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    target.fb_progress_bar = Utils.findRequiredViewAsType(source, R.id.fb_progress_bar, "field 'fb_progress_bar'", ProgressBar.class);
    target.fb_error_message = Utils.findRequiredViewAsType(source, R.id.fb_error_message, "field 'fb_error_message'", TextView.class);
    target.private_statement = Utils.findRequiredViewAsType(source, R.id.private_statement, "field 'private_statement'", TextView.class);
    target.service_statement = Utils.findRequiredViewAsType(source, R.id.service_statement, "field 'service_statement'", TextView.class);
    target.phone_number_error_message = Utils.findRequiredViewAsType(source, R.id.phone_number_error_message, "field 'phone_number_error_message'", TextView.class);
    target.password_error_message = Utils.findRequiredViewAsType(source, R.id.password_error_message, "field 'password_error_message'", TextView.class);
    target.password_confirm_error_message = Utils.findRequiredViewAsType(source, R.id.password_confirm_error_message, "field 'password_confirm_error_message'", TextView.class);
  }
}
