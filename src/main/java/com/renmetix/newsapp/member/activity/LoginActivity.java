/*
 * Login screen that collects an account (email or phone number) and a password, checks them as the
 * user types and when a field loses focus, and hands them to LoginPresenterCompl. Text watchers
 * recompute whether the login button is enabled on every edit and clear error markers, while focus
 * listeners mark a field invalid when it is left. Pressing login swaps the button for a progress
 * bar, and the presenter reports failure through setErrorMessage, which swaps them back. The
 * form's layout is nested inside the base member view.
 */
package com.renmetix.newsapp.member.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.VerifyUtil;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.LoginPresenterCompl;

import java.util.HashMap;

public class LoginActivity extends BaseMemberActivity implements MemberView.LoginView {
    private LoginPresenterCompl mLoginPresenterCompl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(2131362375)
    ErrorUnderLineEditText et_phone_number;
    @BindView(R.id.et_password)
    ErrorUnderLineEditText et_password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forgot_password)
    TextView forgot_password;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.ti_phone_number)
    TextInputLayout ti_phone_number;
    @BindView(R.id.ti_password)
    TextInputLayout ti_password;
    @BindView(R.id.password_error_message)
    TextView password_error_message;
    @BindView(2131361836)
    TextView account_error_message;

    /**
     * Both input fields share this watcher: any edit rechecks whether login is allowed, and after
     * the edit the error state of both TextInputLayouts is turned off, not just the edited one.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setLoginButtonEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearError();
        }
    };

    @Override
    protected View getLayout() {
        View baseView = getBaseView();
        // Inflated with the base view as parent only for layout params (attachToRoot false), then
        // added by hand to its content container, so the whole base view with the form inside is
        // returned.
        View mSecondaryView = LayoutInflater.from(this).inflate(R.layout.
                activity_login, (ViewGroup) baseView, false);
        RelativeLayout content = baseView.findViewById(R.id.content);
        content.addView(mSecondaryView);
        return baseView;
    }

    @Override
    protected void init() {
        // The activity is passed for both presenter arguments; the presenter must exist before
        // setListener, whose click handler calls it.
        mLoginPresenterCompl = LoginPresenterCompl.newInstance(this, this);
        initToolBar(getResources().getString(R.string.activity_title_login));
        setListener();
    }

    private void setListener() {
        login.setOnClickListener(view -> {
            // Both values are trimmed before going into the map under the keys "username" and
            // "pwd", which is what the presenter receives.
            String account = et_phone_number.getText().toString().trim();
            String password = et_password.getText().toString().trim();

            HashMap<String, String> userInput = new HashMap<>();
            userInput.put("username", account);
            userInput.put("pwd", password);

            mLoginPresenterCompl.login(userInput);
            // Hiding the button blocks a second press while the request runs; setErrorMessage
            // restores it on failure.
            progress_bar.setVisibility(View.VISIBLE);
            login.setVisibility(View.GONE);
        });

        register.setOnClickListener((View view) ->
                IntentUtil.startIntent(RegisterActivity.class));

        forgot_password.setOnClickListener((View view) ->
                IntentUtil.startIntent(ForgotPasswordActivity.class));

        // Each field ends up with two watchers, this shared one and the per-field one added below,
        // and both run on every edit.
        et_phone_number.addTextChangedListener(mTextWatcher);
        et_password.addTextChangedListener(mTextWatcher);
        et_phone_number.setOnFocusChangeListener((view, focus) -> {
            if (!focus) {
                // isAccountValid treats an empty field as valid, so leaving a blank field shows no
                // error; it also sets the error text before returning false.
                if (!isAccountValid()) {
                    et_phone_number.setErrorUnderLine();
                    account_error_message.setVisibility(View.VISIBLE);
                }
            }
        });
        et_password.setOnFocusChangeListener((view, focus) -> {
            if (!focus) {
                if (!isPasswordValid()) {
                    et_password.setErrorUnderLine();
                    password_error_message.setVisibility(View.VISIBLE);
                }
            }
        });

        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                setLoginButtonEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Undoes what the focus listener set: the underline is cleared and the message
                // hidden as soon as the user edits the field.
                et_phone_number.clearError();
                account_error_message.setVisibility(View.GONE);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                setLoginButtonEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                et_password.clearError();
                password_error_message.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Empty counts as valid so a blank field is never flagged; non-empty input goes to
     * VerifyUtil's length-aware password check.
     */
    private boolean isPasswordValid() {
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            return true;
        }
        return VerifyUtil.getInstance().isPasswordValidWithLength(et_password.getText().toString());
    }

    /**
     * Accepts empty input, or input VerifyUtil accepts as an email or as a phone number; only when
     * both checks fail is the login_error text set and false returned.
     */
    private boolean isAccountValid() {
        String account = et_phone_number.getText().toString();
        if (TextUtils.isEmpty(account)) {
            return true;
        }
        if (!VerifyUtil.getInstance().isEmailFormatValid(account) && !VerifyUtil.getInstance().isPhoneNumberValid(account)) {
            account_error_message.setText(getResources().getString(R.string.login_error));
            return false;
        }
        return true;
    }

    private void setLoginButtonEnable() {
        boolean account = !TextUtils.isEmpty(et_phone_number.getText().toString().trim());
        boolean password = !TextUtils.isEmpty(et_password.getText().toString().trim());
        // validity checks only run once both fields are filled
        boolean is_account_valid = account && password && isAccountValid();
        boolean is_password_valid = is_account_valid && isPasswordValid();

        login.setSelected(account && password && is_account_valid && is_password_valid);
        login.setEnabled(account && password && is_account_valid && is_password_valid);
    }

    private void clearError() {
        ti_password.setErrorEnabled(false);
        ti_phone_number.setErrorEnabled(false);
    }

    @Override
    public void setErrorMessage(String errMsg) {
        ti_phone_number.setErrorEnabled(true);
        // A single space puts the phone layout into its error state without visible text, so one
        // message under the password field marks both fields; the progress bar and button are then
        // swapped back so the user can retry.
        ti_phone_number.setError(" ");
        ti_password.setErrorEnabled(true);
        ti_password.setError(errMsg);
        progress_bar.setVisibility(View.GONE);
        login.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMemberInfoGet() {

    }

    @Override
    public void onMemberInfoError(String errMsg) {

    }

    @Override
    public void onSocialLogin() {

    }
}
