/*
 * Collects a phone number for password recovery and hands it to ForgotPasswordPresenterCompl. The
 * field is checked as the user types, which enables the next button, and again on focus loss,
 * which marks the underline. A click sends the trimmed number and swaps the button for a progress
 * bar. The presenter answers through onForgetPassword, which opens EnterVerifyCodeActivity with
 * type 51, or through setErrorMessage, which shows the error; READ_SMS is requested when the
 * screen starts.
 */
package com.renmetix.newsapp.member.activity;

import android.Manifest;
import android.content.pm.PackageManager;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.VerifyUtil;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.ForgotPasswordPresenterCompl;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseMemberActivity implements MemberView.ForgetPasswordView {

    @BindView(R.id.et_phone_number)
    ErrorUnderLineEditText et_phone_number;
    @BindView(R.id.next_step)
    Button next_step;
    @BindView(R.id.phone_number_error_message)
    TextView phone_number_error_message;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    private ForgotPasswordPresenterCompl mForgotPasswordPresenterCompl;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setButtonEnable();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            phone_number_error_message.setVisibility(View.GONE);
        }
    };

    @Override
    protected View getLayout() {
        View collectView = getBaseView();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_forgot_password, (ViewGroup) collectView, false);
        RelativeLayout content = collectView.findViewById(R.id.content);
        content.addView(view);
        return collectView;
    }

    @Override
    protected void init() {
        initToolBar(getResources().getString(R.string.forgot_password_title));
        // The permission is requested before the listeners are wired; the presenter is created
        // afterwards and is used only when the button is clicked.
        requestPermissions();
        setListener();
        mForgotPasswordPresenterCompl = ForgotPasswordPresenterCompl.newInstance(this, this);
    }

    private void setListener() {
        // The button stays replaced by the progress bar until onForgetPassword or setErrorMessage
        // shows it again.
        next_step.setOnClickListener(v -> {
            phone_number_error_message.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("username", et_phone_number.getText().toString().trim());
            mForgotPasswordPresenterCompl.forgetPassword(map);
            progress_bar.setVisibility(View.VISIBLE);
            next_step.setVisibility(View.GONE);
        });

        // Validation on focus loss only marks the field; an empty field counts as valid here, so
        // leaving it blank shows no error.
        et_phone_number.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!isPhoneNumberValid()) {
                    et_phone_number.setErrorUnderLine();
                    phone_number_error_message.setVisibility(View.VISIBLE);
                } else {
                    et_phone_number.clearError();
                }
            }
        });

        et_phone_number.addTextChangedListener(mTextWatcher);
    }

    private void setButtonEnable() {
        // Unlike the focus check, this also requires a non-empty number; an empty field keeps the
        // button disabled even though isPhoneNumberValid returns true for it.
        boolean isEnable = !TextUtils.isEmpty(et_phone_number.getText().toString()) && isPhoneNumberValid();
        next_step.setEnabled(isEnable);
        next_step.setSelected(isEnable);
    }

    @Override
    public void onForgetPassword(String customerId) {
        progress_bar.setVisibility(View.GONE);
        next_step.setVisibility(View.VISIBLE);
        // Passes the customer id as user_name and the untrimmed phone number in the password slot
        // with type 51; EnterVerifyCodeActivity reads the number back from et_password for that
        // type.
        IntentUtil.startIntent(EnterVerifyCodeActivity.class, EnterVerifyCodeActivity.getVerifyCodeBundle(customerId, et_phone_number.getText().toString(), 51));
    }

    @Override
    public void setErrorMessage(String message) {
        progress_bar.setVisibility(View.GONE);
        next_step.setVisibility(View.VISIBLE);
        // An empty message becomes a single space, so the error line is still shown, with blank
        // text.
        if (TextUtils.isEmpty(message)) {
            message = " ";
        }
        phone_number_error_message.setText(message);
        phone_number_error_message.setVisibility(View.VISIBLE);
    }

    private void requestPermissions() {
        // Requests READ_SMS with code 0 only when it is not granted and no rationale is due; when
        // the system says a rationale should be shown, nothing is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_SMS},
                        0);
            }
        }
    }

    private boolean isPhoneNumberValid() {
        // Empty text counts as valid so the focus check leaves a blank field unmarked; any other
        // text is checked by VerifyUtil.
        if (TextUtils.isEmpty(et_phone_number.getText().toString()))
            return true;
        else
            return VerifyUtil.getInstance().isPhoneNumberValid(et_phone_number.getText().toString());

    }
}
