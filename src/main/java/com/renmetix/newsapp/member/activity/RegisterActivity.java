/*
 * Drives the phone-number registration screen. Three input fields are checked as the user types
 * and when they lose focus, and the next button is enabled only when all three are filled and pass
 * the checks. A click packs the inputs into a map for RegisterPresenterCompl, which answers
 * through the RegisterView callbacks. Success moves on to EnterVerifyCodeActivity with the phone
 * number and password; failure shows the message and clears the passwords. Social registration
 * results go to LoginPresenterCompl, whose onSocialLogin callback returns to the page held in
 * TempData, with or without a one-second success dialog depending on shouldShowDialog.
 */
package com.renmetix.newsapp.member.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.VerifyUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;
import com.renmetix.newsapp.custom.dialog.MemberDialog;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.LoginPresenterCompl;
import com.renmetix.newsapp.member.compl.RegisterPresenterCompl;

import java.util.HashMap;

/**
 * Acts as both the register view and the login view, so the two presenters built in init call back
 * into this one instance.
 */
public class RegisterActivity extends BaseMemberActivity implements MemberView.RegisterView, MemberView.LoginView {

    private static final String TAG = "RegisterActivity";
    private RegisterPresenterCompl mRegisterPresenterCompl;
    private LoginPresenterCompl mLoginPresenterCompl;
    /**
     * Created once in init; onSocialLogin shows it for one second before moving on.
     */
    private MemberDialog mSuccessDialog;
    /**
     * Starts true and is cleared only by alreadyRegister; onSocialLogin reads it to choose between
     * showing the dialog first and navigating at once.
     */
    private boolean shouldShowDialog = true;

    /**
     * The three ErrorUnderLineEditText fields provide setErrorUnderLine and clearError, which this
     * class uses to mark and unmark invalid input.
     */
    @BindView(R.id.et_phone_number)
    ErrorUnderLineEditText et_phone_number;

    @BindView(R.id.et_password)
    ErrorUnderLineEditText et_password;

    @BindView(R.id.et_password_confirm)
    ErrorUnderLineEditText et_password_confirm;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.fb_login_button)
    LinearLayout fb_login_button;

    @BindView(R.id.ti_phone_number)
    TextInputLayout ti_phone_number;

    @BindView(R.id.ti_password)
    TextInputLayout ti_password;

    @BindView(R.id.ti_password_confirm)
    TextInputLayout ti_password_confirm;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.error_message)
    TextView error_message;

    @BindView(R.id.fb_progress_bar)
    ProgressBar fb_progress_bar;

    @BindView(R.id.fb_error_message)
    TextView fb_error_message;

    @BindView(R.id.private_statement)
    TextView private_statement;

    @BindView(R.id.service_statement)
    TextView service_statement;

    @BindView(R.id.phone_number_error_message)
    TextView phone_number_error_message;

    @BindView(R.id.password_error_message)
    TextView password_error_message;

    @BindView(R.id.password_confirm_error_message)
    TextView password_confirm_error_message;

    /**
     * Inflates the form with attachToRoot false and then adds it to the base view's content
     * container by hand, because addView on a view that already has a parent throws. The base
     * view, not the form, is returned as the screen.
     */
    @Override
    protected View getLayout(){
        View baseLayout = getBaseView();

        View layoutView = LayoutInflater.from(this).inflate(R.layout.activity_register, (ViewGroup) baseLayout, false);

        RelativeLayout contentLayout = (RelativeLayout) baseLayout.findViewById(R.id.content);

        contentLayout.addView(layoutView);

        return baseLayout;
    }

    /**
     * The listeners are attached before the presenters exist. This works because the click handler
     * reads mRegisterPresenterCompl only when clicked, which is after init has returned.
     */
    @Override
    protected void init() {
        requestPermissions();

        initToolBar(getResources().getString(R.string.activity_title_register));

        setListener();

        // Both presenters receive this activity for both arguments, so their results arrive at the
        // callback methods below.
        mRegisterPresenterCompl = RegisterPresenterCompl.newInstance(this,this);
        mLoginPresenterCompl = LoginPresenterCompl.newInstance(this, this);
        mSuccessDialog = new MemberDialog(this);
        mSuccessDialog.setImg(R.drawable.dialog_register_success);
    }

    private void setListener(){
        private_statement.setOnClickListener(v -> IntentUtil.startUrl(ApiUrl.getPrivateUrl()));

        service_statement.setOnClickListener(v -> IntentUtil.startUrl(ApiUrl.getTermsUrl()));

        // Sends the registration map and swaps the button for the progress bar; onPhoneRegister or
        // setErrorMessage swaps them back.
        btn_next.setOnClickListener(v -> {
            HashMap<String,Object> registerInfo = new HashMap<>();

            registerInfo.put("RegisterSource","2");
            // Email and SocialUserInfo are sent as empty strings on this phone-only path.
            registerInfo.put("Email", "");
            // Prefix the number with "0" when the user left it out
            registerInfo.put("CellPhone", et_phone_number.getText().toString().startsWith("0") ? et_phone_number.getText().toString().trim(): "0" + et_phone_number.getText().toString());
            // Both passwords are trimmed before sending, so spaces typed at either end are
            // dropped.
            registerInfo.put("Password", et_password.getText().toString().trim());
            registerInfo.put("PasswordConfirm", et_password_confirm.getText().toString().trim());
            registerInfo.put("SocialUserInfo", "");

            mRegisterPresenterCompl.register(registerInfo);

            progress_bar.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.GONE);
        });

        // Each of the three watchers re-evaluates the button on every edit and hides its own
        // field's error afterwards, so a stale error disappears as soon as the user starts
        // correcting it.
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                setLoginButtonEnable();
            }
            @Override
            public void afterTextChanged(Editable editable) {
                et_phone_number.clearError();
                phone_number_error_message.setVisibility(View.GONE);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                setLoginButtonEnable();
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the password also clears the confirm field's error, because the mismatch
                // shown there may no longer hold.
                et_password.clearError();
                password_error_message.setVisibility(View.GONE);
                et_password_confirm.clearError();
                password_confirm_error_message.setVisibility(View.GONE);
            }
        });

        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                setLoginButtonEnable();
            }
            @Override
            public void afterTextChanged(Editable editable) {
                et_password_confirm.clearError();
                password_confirm_error_message.setVisibility(View.GONE);
            }
        });

        // Errors appear only when a field loses focus, never while typing. Because an empty field
        // counts as valid, leaving a blank field shows nothing.
        et_phone_number.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                if(!isPhoneNumberValid()) {
                    phone_number_error_message.setVisibility(View.VISIBLE);
                    et_phone_number.setErrorUnderLine();
                } else {
                    et_phone_number.clearError();
                }
            }
        });

        et_password.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                if (!isPasswordValid()) {
                    password_error_message.setVisibility(View.VISIBLE);
                    et_password.setErrorUnderLine();
                } else {
                    et_password.clearError();
                }
            }
        });

        // A mismatch marks both password fields and a match clears both, since either one may hold
        // the wrong text.
        et_password_confirm.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                if (!isPasswordConfirmEquals()) {
                    password_confirm_error_message.setVisibility(View.VISIBLE);
                    et_password_confirm.setErrorUnderLine();
                    et_password.setErrorUnderLine();
                } else {
                    et_password_confirm.clearError();
                    et_password.clearError();
                }
            }
        });
    }

    /**
     * Returns true when either field is empty and leaves emptiness to setLoginButtonEnable.
     * Otherwise it compares the untrimmed texts exactly, so "abc" and "abc " count as different
     * here.
     */
    private boolean isPasswordConfirmEquals() {
        if(!TextUtils.isEmpty(et_password.getText().toString()) && !TextUtils.isEmpty(et_password_confirm.getText().toString())) {
            return et_password.getText().toString().equals(et_password_confirm.getText().toString());
        } else {
            return true;
        }
    }

    /**
     * Treats empty as valid so the focus check stays quiet on a blank field; non-empty text goes
     * untrimmed to VerifyUtil's password rule.
     */
    private boolean isPasswordValid(){
        if(TextUtils.isEmpty(et_password.getText().toString())){
            return true;
        } else {
            return VerifyUtil.getInstance().isPasswordValid(et_password.getText().toString());
        }
    }

    /**
     * Checks the number as typed, before the click handler adds any leading "0".
     */
    private boolean isPhoneNumberValid(){
        if(TextUtils.isEmpty(et_phone_number.getText().toString())){
            return true;
        } else {
            return VerifyUtil.getInstance().isPhoneNumberValid(et_phone_number.getText().toString());
        }
    }

    private void setLoginButtonEnable(){
        // While any field is empty the button is disabled and not selected.
        if(TextUtils.isEmpty(et_phone_number.getText().toString())
                || TextUtils.isEmpty(et_password.getText().toString())
                || TextUtils.isEmpty(et_password_confirm.getText().toString())) {
            btn_next.setSelected(false);
            btn_next.setEnabled(false);
            return;
        }

        // With all three fields filled, the button depends on all three checks. For example,
        // passwords "abc123" and "abc124" fail the match check and disable it.
        boolean isEnable = isPhoneNumberValid() && isPasswordValid() && isPasswordConfirmEquals();

        btn_next.setSelected(isEnable);
        btn_next.setEnabled(isEnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called after a successful phone registration. It restores the button that the click handler
     * hid, then opens the verify-code screen.
     */
    @Override
    public void onPhoneRegister(HashMap<String, Object> userInfo) {
        DebugLog.d(TAG,"onPhoneRegister");

        progress_bar.setVisibility(View.GONE);
        btn_next.setVisibility(View.VISIBLE);

        // The phone number as registered (with the leading "0") and the trimmed password typed on
        // this screen are handed on to the verify-code step.
        String phoneNumber = et_phone_number.getText().toString().startsWith("0") ? et_phone_number.getText().toString().trim() : "0" + et_phone_number.getText().toString();
        IntentUtil.startIntent(EnterVerifyCodeActivity.class,
                EnterVerifyCodeActivity.getVerifyCodeBundle(phoneNumber,et_password.getText().toString().trim(),52));
    }

    /**
     * A newly created social account is logged in straight away. shouldShowDialog stays true, so
     * onSocialLogin shows the success dialog.
     */
    @Override
    public void onSocialRegister(HashMap<String, Object> socialUserInfo) {
        DebugLog.d(TAG,"onSocialRegister");

        mLoginPresenterCompl.socialLogin(null, socialUserInfo);
    }

    /**
     * An existing social account is logged in the same way, but the flag is cleared first so
     * onSocialLogin navigates without the dialog.
     */
    @Override
    public void alreadyRegister(HashMap<String, Object> socialUserInfo) {
        DebugLog.d(TAG,"alreadyRegister");

        shouldShowDialog = false;

        mLoginPresenterCompl.socialLogin(null, socialUserInfo);
    }

    /**
     * Shows the social error text and puts the social login button back in place of its progress
     * bar.
     */
    @Override
    public void onSocialRegisterError(String message) {
        fb_error_message.setText(message);
        fb_error_message.setVisibility(View.VISIBLE);

        fb_progress_bar.setVisibility(View.GONE);
        fb_login_button.setVisibility(View.VISIBLE);
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        DebugLog.d(TAG ,"onRegisterError : " + errorMessage);

        // An empty message is replaced by a single space so the error TextView still gets some
        // text to show.
        if (TextUtils.isEmpty(errorMessage)) errorMessage = " ";

        // Clearing the passwords fires their watchers, which disable the button and clear the
        // underlines. For that reason the underlines below must be set after this step, not before
        // it.
        et_password.setText("");
        et_password_confirm.setText("");

        error_message.setText(errorMessage);
        error_message.setVisibility(View.VISIBLE);

        et_phone_number.setErrorUnderLine();
        et_password.setErrorUnderLine();
        et_password_confirm.setErrorUnderLine();

        progress_bar.setVisibility(View.GONE);
        btn_next.setVisibility(View.VISIBLE);
    }

    /**
     * Requests READ_SMS only when it has not already been granted.
     */
    private void requestPermissions(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS},
                    0);
        }
    }

    /**
     * With the flag set, the dialog shows and the timer's onFinish does the navigation. Nothing
     * happens here if the dialog is null or already showing, or if the activity is finishing or
     * destroyed. With the flag cleared, it navigates at once.
     */
    @Override
    public void onSocialLogin() {
        DebugLog.d(TAG,"onSocialLogin");

        if(shouldShowDialog) {
            if (mSuccessDialog != null && !mSuccessDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                mSuccessDialog.show();

                // The interval equals the total time, so onTick does no work and onFinish fires
                // once after one second.
                new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        mSuccessDialog.dismiss();

                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the page recorded
                        // in TempData forward and removes the activities above it.
                        IntentUtil.startIntent(TempData.getInstance().loginBackPage.getBackClass(),Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SETNewsApplication.finishMemberStep();
                    }
                }.start();
            }
        } else {
            IntentUtil.startIntent(TempData.getInstance().loginBackPage.getBackClass(),Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SETNewsApplication.finishMemberStep();
        }
    }

    @Override
    public void onMemberInfoGet() {
        DebugLog.d(TAG,"onMemberInfoGet");
    }

    @Override
    public void onMemberInfoError(String errorMessage) {}
}
