/*
 * Lets a member set a new password in one of two modes, chosen by the "enter_type" extra. With 0
 * the user supplies the old password, and changePassword is called. With any other value the
 * old-password field is hidden, and forgotToChangePassword is called with the "cusinfomid" extra.
 * Text watchers re-evaluate whether the submit button is enabled and clear stale errors, while
 * losing focus runs per-field validation. Submitting swaps the button for a progress bar until
 * ChangePasswordCompl reports back through onChangePassword or setErrorMessage. A successful
 * change shows a dialog that closes itself after one second. Its dismissal ends the member flow
 * through SETNewsApplication.finishMemberStep.
 */
package com.renmetix.newsapp.member.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.VerifyUtil;
import com.renmetix.newsapp.Custom.ErrorUnderLineEditText;
import com.renmetix.newsapp.Custom.dialog.CustomAlertDialog;
import com.renmetix.newsapp.custom.dialog.MemberDialog;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.ChangePasswordCompl;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseMemberActivity implements MemberView.ChangerPasswordView {
    @BindView(R.id.et_old_password) ErrorUnderLineEditText et_old_password;
    @BindView(R.id.et_password) ErrorUnderLineEditText et_password;
    @BindView(R.id.et_password_confirm) ErrorUnderLineEditText et_password_confirm;
    @BindView(R.id.next_step) Button next_step;
    @BindView(R.id.progress_bar) ProgressBar progress_bar;
    @BindView(R.id.ti_old_password) TextInputLayout ti_old_password;
    @BindView(R.id.ti_password) TextInputLayout ti_password;
    @BindView(R.id.ti_password_confirm) TextInputLayout ti_password_confirm;
    @BindView(R.id.forgot_password) Button forgot_password;
    @BindView(R.id.password_error_message) TextView password_error_message;
    @BindView(R.id.password_confirm_error_message) TextView password_confirm_error_message;
    @BindView(R.id.old_password_error_message) TextView old_password_error_message;
    /**
     * Created in init and receives both request kinds from the submit listener.
     */
    private ChangePasswordCompl mChangePasswordCompl;
    /**
     * Shown on success. Its dismiss listener, set in setListener, performs the navigation
     * afterwards.
     */
    private MemberDialog mSuccessDialog;

    @Override
    protected View getLayout() {
        View baseView = getBaseView();
        // The base view is passed as parent so the layout params are resolved, but attachToRoot is
        // false because the view is added manually to the content container below. The cast
        // assumes the base root is a ViewGroup.
        View changePasswordLayout = LayoutInflater.from(this).inflate(R.layout.activity_change_password, (ViewGroup) baseView, false);
        RelativeLayout content = baseView.findViewById(R.id.content);
        content.addView(changePasswordLayout);
        return baseView;
    }

    @Override
    protected void init() {
        initToolBar("更新密碼");
        // The activity is passed in both arguments.
        mChangePasswordCompl = ChangePasswordCompl.newInstance(this,this);
        mSuccessDialog = new MemberDialog(this);
        mSuccessDialog.setImg(R.drawable.dialog_change_password_success);
        // In reset mode the old-password layout is removed and the forgot button becomes
        // INVISIBLE, so it keeps its space.
        if (getEnterType() != 0) {
            ti_old_password.setVisibility(View.GONE);
            forgot_password.setVisibility(View.INVISIBLE);
        }
        setListener();
    }

    private void setListener() {
        // Editing the new password also hides the confirm error, since the match result may
        // change.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_password.clearError();
                password_error_message.setVisibility(View.GONE);
                password_confirm_error_message.setVisibility(View.GONE);
            }
        });
        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_password_confirm.clearError();
                password_confirm_error_message.setVisibility(View.GONE);
            }
        });
        et_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_old_password.clearError();
                old_password_error_message.setVisibility(View.GONE);
            }
        });
        // The click acts only if the new password passes isPasswordValid. The two modes send
        // different parameter keys, and each value is trimmed before sending.
        next_step.setOnClickListener(view -> {
            if (isPasswordValid()) {
                HashMap<String, String> param = new HashMap<>();
                if (getEnterType() != 0) {
                    param.put("cusinfomid",getBundleString("cusinfomid"));
                    param.put("NewPassword",et_password.getText().toString().trim());
                    param.put("NewPasswordConfirm",et_password_confirm.getText().toString().trim());
                    mChangePasswordCompl.forgotToChangePassword(param);
                } else {
                    param.put("oldPwd",et_old_password.getText().toString().trim());
                    param.put("pwd",et_password.getText().toString().trim());
                    mChangePasswordCompl.changePassword(param);
                }
                // The progress bar replaces the button until one of the callbacks restores it.
                progress_bar.setVisibility(View.VISIBLE);
                next_step.setVisibility(View.GONE);
            }
        });
        // Runs only when focus leaves the field. An empty field counts as valid, so no error is
        // shown for it.
        et_password.setOnFocusChangeListener((view, b) -> {
            if(!b) {
                if(!isPasswordValid()) {
                    password_error_message.setVisibility(View.VISIBLE);
                    et_password.setErrorUnderLine();
                } else {
                    password_error_message.setVisibility(View.GONE);
                    et_password.clearError();
                }
            }
        });
        et_password_confirm.setOnFocusChangeListener((view, b) -> {
            if(!b) {
                if(!isPasswordConfirmEquals()) {
                    password_confirm_error_message.setVisibility(View.VISIBLE);
                    et_password_confirm.setErrorUnderLine();
                } else {
                    password_confirm_error_message.setVisibility(View.GONE);
                    et_password_confirm.clearError();
                }
            }
        });
        et_old_password.setOnFocusChangeListener((view, b) -> {
            if(!b) {
                if(!isOldPasswordValid()) {
                    old_password_error_message.setVisibility(View.VISIBLE);
                    et_old_password.setErrorUnderLine();
                } else {
                    old_password_error_message.setVisibility(View.GONE);
                    et_old_password.clearError();
                }
            }
        });
        forgot_password.setOnClickListener(view -> IntentUtil.startIntent(ForgotPasswordActivity.class));
        // In reset mode the login screen is opened before the member flow is finished.
        mSuccessDialog.setOnDismissListener(dialogInterface -> {
            if (getEnterType() != 0) IntentUtil.startIntent(InvokeLoginActivity.class);
            SETNewsApplication.finishMemberStep();
        });
    }

    /**
     * Returns true when either field is empty, so a mismatch is reported only once both have text.
     * For example, "abc" against "" gives true, while "abc" against "abd" gives false.
     */
    private boolean isPasswordConfirmEquals() {
        if (!TextUtils.isEmpty(et_password.getText().toString()) && !TextUtils.isEmpty(et_password_confirm.getText().toString()))
            return et_password.getText().toString().equals(et_password_confirm.getText().toString());
        return true;
    }

    /**
     * An empty field returns true here. setButtonEnable checks emptiness separately.
     */
    private boolean isPasswordValid() {
        if (TextUtils.isEmpty(et_password.getText().toString())) return true;
        return VerifyUtil.getInstance().isPasswordValid(et_password.getText().toString());
    }

    private boolean isOldPasswordValid() {
        if (TextUtils.isEmpty(et_old_password.getText().toString())) return true;
        return VerifyUtil.getInstance().isPasswordValid(et_old_password.getText().toString());
    }

    /**
     * In reset mode the old password is ignored. For example, with an empty old field and matching
     * valid new and confirm values, the button is enabled when enter_type is 1 and disabled when
     * it is 0. setSelected mirrors the enabled state.
     */
    private void setButtonEnable() {
        boolean isButtonEnable = getEnterType() != 0 ?
                !(TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_password_confirm.getText().toString())) && isPasswordValid() && isPasswordConfirmEquals() :
                !(TextUtils.isEmpty(et_old_password.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_password_confirm.getText().toString())) && isPasswordValid() && isPasswordConfirmEquals();
        next_step.setEnabled(isButtonEnable);
        next_step.setSelected(isButtonEnable);
    }

    /**
     * Returns "" when there are no extras or the key is absent.
     */
    private String getBundleString(String Key) {
        if (getIntent().getExtras() != null) return getIntent().getExtras().getString(Key,"");
        return "";
    }

    /**
     * Defaults to 0, the change-with-old-password mode, when there are no extras or no
     * "enter_type" key.
     */
    private int getEnterType() {
        if (getIntent().getExtras() != null) return getIntent().getExtras().getInt("enter_type",0);
        return 0;
    }

    /**
     * Builds the extras read back by getBundleString and getEnterType.
     */
    public static Bundle getChangePasswordBundle(String cusinfomid, int enterType) {
        Bundle changePasswordBundle = new Bundle();
        changePasswordBundle.putString("cusinfomid",cusinfomid);
        changePasswordBundle.putInt("enter_type",enterType);
        return changePasswordBundle;
    }

    @Override
    public void onChangePassword(String message) {
        // The button comes back first so the screen can be used again after the dialog closes.
        progress_bar.setVisibility(View.GONE);
        next_step.setVisibility(View.VISIBLE);
        // The one-second timer dismisses the success dialog, which triggers its dismiss listener.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                mSuccessDialog.dismiss();
            }
        }.start();
        // The dialog is shown only while the activity is alive and the dialog is not already
        // visible.
        if (!isFinishing() && !isDestroyed() && !mSuccessDialog.isShowing()) mSuccessDialog.show();
    }

    @Override
    public void setErrorMessage(String message) {
        // An empty message becomes a single space, so the error state still appears. The
        // new-password layout gets a blank error so that both fields are marked together.
        String errorMessage = TextUtils.isEmpty(message) ? " " : message;
        ti_password_confirm.setError(errorMessage);
        ti_password_confirm.setErrorEnabled(true);
        ti_password.setError(" ");
        ti_password.setErrorEnabled(true);
        progress_bar.setVisibility(View.GONE);
        next_step.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        CustomAlertDialog confirmDialog = new CustomAlertDialog(this);
        confirmDialog.setTitle(getResources().getString(R.string.alert_dialog_leave_title))
                .setMessage(getResources().getString(R.string.alert_dialog_password_leave_message))
                .setShowCancel(true)
                .setConfirmText(getResources().getString(R.string.alert_dialog_leave))
                .setCancelListener(view -> confirmDialog.dismiss())
                .setConfirmListener(view -> {
                    confirmDialog.dismiss();
                    finish();
                }).show();
    }

}
