/*
 * Binds the forgot-password screen's phone field, next button, progress bar and error text onto
 * the activity's fields by looking each id up in the given root view, after the superclass
 * constructor has bound the shared member-screen views.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;

public class ForgotPasswordActivity_ViewBinding extends BaseMemberActivity_ViewBinding {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", ErrorUnderLineEditText.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", Button.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.phone_number_error_message = Utils.findRequiredViewAsType(source, R.id.phone_number_error_message, "field 'phone_number_error_message'", TextView.class);
  }
}
