/*
 * Binds each login-screen view onto LoginActivity by looking its id up in the root view, after the
 * superclass constructor has bound the shared member-screen views. Every lookup throws if the id
 * is absent or the view has another type, so once construction finishes all of these fields are
 * set, which LoginActivity's listeners rely on.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;

public class LoginActivity_ViewBinding extends BaseMemberActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, 2131362375, "field 'et_phone_number'", ErrorUnderLineEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ErrorUnderLineEditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.forgot_password = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgot_password'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // The TextInputLayout wrappers are bound alongside their edit texts because LoginActivity
    // toggles error state at both levels.
    target.ti_phone_number = Utils.findRequiredViewAsType(source, R.id.ti_phone_number, "field 'ti_phone_number'", TextInputLayout.class);
    target.ti_password = Utils.findRequiredViewAsType(source, R.id.ti_password, "field 'ti_password'", TextInputLayout.class);
    target.password_error_message = Utils.findRequiredViewAsType(source, R.id.password_error_message, "field 'password_error_message'", TextView.class);
    target.account_error_message = Utils.findRequiredViewAsType(source, 2131361836, "field 'account_error_message'", TextView.class);
  }
}
