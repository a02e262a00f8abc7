/*
 * Connects the view ids in ChangePasswordActivity's inflated layout to its twelve package-private
 * view fields. The superclass constructor is called first with the same target and source. Then
 * each id is looked up in source and cast to the declared type. These lookups require every id to
 * exist: a missing view or wrong type raises an exception that names the field.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;

public class ChangePasswordActivity_ViewBinding extends BaseMemberActivity_ViewBinding {
  private ChangePasswordActivity target;

  /**
   * The source must be the view hierarchy set as the activity's content, which is the base layout
   * with the change-password layout added into its content container.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    // The target is kept in a field alongside the assignments.
    this.target = target;

    // The last argument of each lookup is the description used in the error message when the view
    // is missing or of the wrong type.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ErrorUnderLineEditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", ErrorUnderLineEditText.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", Button.class);
    target.ti_password = Utils.findRequiredViewAsType(source, R.id.ti_password, "field 'ti_password'", TextInputLayout.class);
    target.ti_password_confirm = Utils.findRequiredViewAsType(source, R.id.ti_password_confirm, "field 'ti_password_confirm'", TextInputLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", ErrorUnderLineEditText.class);
    target.ti_old_password = Utils.findRequiredViewAsType(source, R.id.ti_old_password, "field 'ti_old_password'", TextInputLayout.class);
    target.forgot_password = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgot_password'", Button.class);
    target.password_error_message = Utils.findRequiredViewAsType(source, R.id.password_error_message, "field 'password_error_message'", TextView.class);
    target.password_confirm_error_message = Utils.findRequiredViewAsType(source, R.id.password_confirm_error_message, "field 'password_confirm_error_message'", TextView.class);
    target.old_password_error_message = Utils.findRequiredViewAsType(source, R.id.old_password_error_message, "field 'old_password_error_message'", TextView.class);
  }
}
