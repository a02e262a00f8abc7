/*
 * Drives the four-box verification code screen used by two flows, chosen by the enter_type extra:
 * 51 (the default) ends in ChangePasswordActivity, and 52 shows a success dialog and then logs in.
 * A text watcher moves focus from box to box and clicks the verify button once all four boxes hold
 * a character. The button sends the joined code to the verify presenter, whose onVerifyCode or
 * setErrorMessage callback restores the button. An SMS user-consent receiver can fill the boxes
 * from an incoming message, and a 15-minute countdown turns into a tap-to-resend label that calls
 * the forgot-password or register presenter.
 */
package com.renmetix.newsapp.member.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Custom.dialog.CustomAlertDialog;
import com.renmetix.newsapp.custom.dialog.MemberDialog;
import com.renmetix.newsapp.member.MemberPresenter;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.ForgotPasswordPresenterCompl;
import com.renmetix.newsapp.member.compl.LoginPresenterCompl;
import com.renmetix.newsapp.member.compl.RegisterPresenterCompl;
import com.renmetix.newsapp.member.compl.VerifyCodePresenterCompl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements four view interfaces so this one instance receives the callbacks of the verify,
 * register, login and forgot-password presenters created in init.
 */
public class EnterVerifyCodeActivity extends BaseMemberActivity
        implements MemberView.VerifyCode, MemberView.RegisterView, MemberView.LoginView, MemberView.ForgetPasswordView {
    private static final String TAG = "EnterVerifyCodeActivity";
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.btn_verify)
    Button btn_verify;
    @BindView(R.id.count_down)
    TextView count_down;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * Holds the four code boxes in screen order, filled once by init; auto-advance, backspace
     * handling and SMS fill all index into this order.
     */
    private List<EditText> mEditTexts = new ArrayList<>();
    /**
     * Reassigned on each setCharLimit call, so it holds only the most recently created
     * one-character LengthFilter.
     */
    private InputFilter filter;
    private MemberDialog mSuccessDialog;
    private PopupWindow dialog;
    private MemberPresenter.VerifyPresenter mVerifyPresenter;
    private MemberPresenter.RegisterPresenter mRegisterPresenter;
    private MemberPresenter.LoginPresenter mLoginPresenter;
    /**
     * Registered in registerSMSReceiver and unregistered in onDestroy; on SMS_RETRIEVED_ACTION
     * with a SUCCESS status it launches the consent dialog, whose result returns to
     * onActivityResult under request code 2.
     */
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // Only SUCCESS is handled; any other status code is ignored and the user types the
                // code by hand.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent, 2);
                        } catch (ActivityNotFoundException e) {
                            // No activity to show the consent dialog; ignored
                        }
                        break;
                }
            }
        }
    };
    /**
     * Attached to every box in init, so any edit re-evaluates the verify button and re-runs the
     * focus walk in afterTextChanged.
     */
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
            // Walks the boxes in order and gives the first empty one focus and a one-character
            // limit. Index 3 is reached only when boxes 0 to 2 are filled, so a filled fourth box
            // triggers verification. Example: typing 1 and 2 leaves box 2 focused; typing 3 and
            // then 4 clicks verify with 1234.
            for (int i = 0; i < mEditTexts.size(); i++) {
                if (i == 3) {
                    if (!mEditTexts.get(i).getText().toString().trim().equals("")) {
                        mEditTexts.get(i).clearFocus();
                        btn_verify.performClick();
                        break;
                    }
                }
                if (mEditTexts.get(i).getText().toString().trim().equals("")) {
                    mEditTexts.get(i).requestFocus();
                    setCharLimit(mEditTexts.get(i), 1);
                    break;
                }
            }
            // Any edit hides an earlier error.
            error_message.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Runs for 900000 ms (15 minutes) in 1000 ms steps, and each tick shows the remaining time as
     * mm:ss; for example, 899000 ms gives 14:59.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(900000, 1000) {
        @Override
        public void onTick(long l) {
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            Date date = new Date(l);
            String minute = formatter.format(date);

            count_down.setText(String.valueOf(minute));
        }

        @Override
        public void onFinish() {
            // At zero the countdown turns into the resend label.
            setCountDownText();
        }
    };
    /**
     * Static, so the 200 ms throttle in isFastDoubleClick is shared by every instance of this
     * activity.
     */
    private static long lastClickTime;
    /**
     * Created only for the one-second delay before logging in after a successful type 52
     * verification; cancelled in onDestroy.
     */
    private CountDownTimer mLoginTimer;
    private ForgotPasswordPresenterCompl mForgotPasswordPresenterCompl;

    @Override
    protected View getLayout() {
        View collectView = getBaseView();
        // Inflated against the base view for its layout params but not attached, then added under
        // the base layout's content container so the base view wraps this screen.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_verify_code, (ViewGroup) collectView, false);
        RelativeLayout content = collectView.findViewById(R.id.content);
        content.addView(view);
        return collectView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the consent dialog started by smsVerificationReceiver.
        if (requestCode == 2) { // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (!TextUtils.isEmpty(message)) {
                    // Takes the first run of four digits in the SMS, so "code 12345" yields 1234;
                    // setVerifyCode then puts one digit in each box.
                    Pattern p = Pattern.compile("(\\d{4})");
                    Matcher m = p.matcher(message);
                    if (m.find()) {
                        setVerifyCode(m.group(0));
                    }
                }
            }
        }
    }

    private void registerSMSReceiver() {
        // startSmsUserConsent with a null sender waits for a code SMS from any number; the
        // receiver is registered with SmsRetriever.SEND_PERMISSION, so only broadcasts from
        // holders of that permission reach it.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Starts an intent to show user dialog to consent to retrieving a message.
        client.startSmsUserConsent(null /* senderPhoneNumber */);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    protected void init() {
        registerSMSReceiver();
        initToolBar(getResources().getString(R.string.activity_title_enter_verify_code));
        // Each presenter is given this activity as its view, so its results come back through the
        // callback methods below.
        mVerifyPresenter = VerifyCodePresenterCompl.newInstance(this, this);
        mRegisterPresenter = RegisterPresenterCompl.newInstance(this, this);
        mLoginPresenter = LoginPresenterCompl.newInstance(this, this);
        mForgotPasswordPresenterCompl = ForgotPasswordPresenterCompl.newInstance(this, this);
        // Builds four boxes; the index 3 check in the text watcher and the four-digit SMS pattern
        // assume this count.
        for (int i = 0; i < 4; i++) {
            View verify_view = LayoutInflater.from(this).inflate(R.layout.item_verify_code, null);
            EditText editText = verify_view.findViewById(R.id.et_verify_code);
            editText.addTextChangedListener(mTextWatcher);
            // The key listener does not check the key action and returns false, so the box still
            // handles the key itself; backFocus throttles the repeated calls.
            editText.setOnKeyListener(((view, i1, keyEvent) -> {
                if (i1 == KeyEvent.KEYCODE_DEL) {
                    backFocus();
                }
                return false;
            }));
            if (i == 0) {
                editText.requestFocus();
            }
            code_layout.addView(verify_view);
            mEditTexts.add(editText);
        }
        if (getIntent().getExtras() != null) {
            String phoneNumder = getPhoneNumder();
            // The hint shows characters 6 to 9 of the number, so at least 10 characters are
            // required; for example, 0912345678 shows 5678.
            if (!TextUtils.isEmpty(phoneNumder) && phoneNumder.length() >= 10) {
                hint.setText(String.format(getResources().getString(R.string.enter_verify_code), phoneNumder.substring(6, 10)));
            }
        }

        mSuccessDialog = new MemberDialog(this);
        mSuccessDialog.setImg(R.drawable.dialog_register_success);
        mCountDownTimer.start();
        setListener();
    }

    private void setListener() {
        // Swaps the button for the progress bar until onVerifyCode or setErrorMessage restores it.
        // Type 51 sends the user_name extra as CustomerGuid and type 52 sends it as username; any
        // other type sends only an empty map.
        btn_verify.setOnClickListener(v -> {
            hideKeyboard();
            progress_bar.setVisibility(View.VISIBLE);
            btn_verify.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            String verifyCode = getVerifyCode();
            int type = getEnterType();
            switch (type) {
                case 51:
                    map.put("verifyCode", verifyCode);
                    map.put("CustomerGuid", getBundleString("user_name"));
                    break;
                case 52:
                    String phone = getBundleString("user_name");
                    map.put("verifyCode", verifyCode);
                    map.put("username", phone);
                    break;
            }
            mVerifyPresenter.verifyCode(map, type);
        });
    }

    /**
     * Joins the trimmed box texts in order; with one character per box this gives a four-character
     * code, or a shorter one if a box is empty.
     */
    private String getVerifyCode() {
        StringBuilder verifyCode = new StringBuilder();
        for (EditText editText : mEditTexts) {
            verifyCode.append(editText.getText().toString().trim());
        }
        return verifyCode.toString();
    }

    /**
     * Returns an empty string when there are no extras or the key is missing.
     */
    private String getBundleString(String Key) {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(Key, "");
        } else {
            return "";
        }
    }

    /**
     * For type 51 the number travels in et_password, because ForgotPasswordActivity builds the
     * bundle with the customer id as user_name and the typed phone number in the password slot.
     */
    private String getPhoneNumder() {
        if (getEnterType() == 51) {
            return getBundleString("et_password");
        } else {
            return getBundleString("user_name");
        }
    }

    /**
     * Defaults to 51 both when the extras are missing and when the key is absent.
     */
    private int getEnterType() {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getInt("enter_type", 51);
        } else {
            return 51;
        }
    }

    private void setCharLimit(EditText et, int max) {
        filter = new InputFilter.LengthFilter(max);
        et.setFilters(new InputFilter[]{filter});
    }

    /**
     * Enabled and selected only when all four boxes hold text; a single empty box disables it.
     */
    private void setButtonEnable() {
        boolean isEnable = true;
        for (EditText editText : mEditTexts) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                isEnable = false;
                break;
            }
        }

        btn_verify.setSelected(isEnable);
        btn_verify.setEnabled(isEnable);
    }

    /**
     * If the focused box has text, only that box is cleared; if it is empty, the previous box is
     * cleared and focused, so an empty first box with focus changes nothing.
     */
    private void backFocus() {
        // Calls that arrive within 200 ms of the last accepted one are dropped, so close key
        // events act only once.
        if (!isFastDoubleClick()) {
            for (int i = 0; i < mEditTexts.size(); i++) {
                if (mEditTexts.get(i).isFocused()) {
                    if (!TextUtils.isEmpty(mEditTexts.get(i).getText().toString())) {
                        mEditTexts.get(i).setText("");
                        break;
                    }
                    if (i - 1 >= 0) {
                        mEditTexts.get(i - 1).setText("");
                        mEditTexts.get(i - 1).requestFocus();
                        break;
                    }
                    if (i == mEditTexts.size() - 1) {
                        if (!mEditTexts.get(i).getText().toString().equals("")) {
                            mEditTexts.get(i).setText("");
                            mEditTexts.get(i).requestFocus();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when called within 200 ms of the last accepted call, without moving that time
     * forward. Example: calls at 1000, 1150 and 1300 ms give false, true and false, since 1300 -
     * 1000 is 300.
     */
    private static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (lastClickTime == 0) {
            lastClickTime = time;
            return false;
        }

        long timeD = time - lastClickTime;
        if (timeD < 200) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Called by the verify presenter on success with an id. Type 51 opens ChangePasswordActivity
     * with it, type 52 shows the success dialog and logs in after one second, and other types only
     * show an error toast; in every case the screen is then reset.
     */
    @Override
    public void onVerifyCode(String cusinfomid) {
        DebugLog.d(TAG, "onVerifyCode");
        AtomicReference<Bundle> bundle = new AtomicReference<>(new Bundle());
        int type = getEnterType();
        switch (type) {
            case 51:
                bundle.set(ChangePasswordActivity.getChangePasswordBundle(cusinfomid, 51));
                IntentUtil.startIntent(ChangePasswordActivity.class, bundle.get());
                break;
            case 52:
                // Skips the dialog and the login when the dialog is already showing or the
                // activity is finishing or destroyed.
                if (mSuccessDialog != null && !mSuccessDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                    mSuccessDialog.show();
                    mLoginTimer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            mSuccessDialog.dismiss();
                            String password = getBundleString("et_password");
                            String username = getBundleString("user_name");
                            // Logs in with the credentials carried in the extras; if either one is
                            // empty, an error toast is shown instead.
                            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(username)) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("username", username);
                                map.put("pwd", password);
                                mLoginPresenter.login(map);
                            } else {
                                Toast.makeText(EnterVerifyCodeActivity.this, "發生錯誤，請重新!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.start();
                }
                break;
            default:
                Toast.makeText(EnterVerifyCodeActivity.this, "發生錯誤，請重新!", Toast.LENGTH_SHORT).show();
                break;
        }
        btn_verify.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.GONE);
        // Clearing the boxes runs the text watcher, which refocuses the first box and hides the
        // error line.
        for (EditText editText : mEditTexts) {
            editText.setText("");
        }
        // Stops the countdown and calls onFinish directly, so the resend label appears at once.
        mCountDownTimer.cancel();
        mCountDownTimer.onFinish();
    }

    @Override
    public void onPhoneRegister(HashMap<String, Object> stringStringHashMap) {

    }

    @Override
    public void onSocialLogin() {

    }

    @Override
    public void onSocialRegister(HashMap<String, Object> stringStringHashMap) {

    }

    @Override
    public void onSocialRegisterError(String errorMessage) {

    }

    /**
     * Type 51 asks the forgot-password presenter again with the number and the customer id, and
     * type 52 registers again with the number and the password from the extras.
     */
    private void setCountDownText() {
        count_down.setText("重新發送");
        count_down.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            int type = getEnterType();
            switch (type) {
                case 51:
                    map.put("username", getPhoneNumder());
                    map.put("cusinfomid", getBundleString("user_name"));
                    mForgotPasswordPresenterCompl.forgetPassword(map);
                    break;
                case 52:
                    String phoneNumder = getPhoneNumder();
                    String password = getBundleString("et_password");
                    map.put("RegisterSource", "2");
                    map.put("Email", "");
                    map.put("CellPhone", phoneNumder);
                    map.put("Password", password);
                    map.put("PasswordConfirm", password);
                    map.put("SocialUserInfo", "");
                    mRegisterPresenter.register(new HashMap<>(map));
                    break;
            }

            // Restarts the 15-minute countdown and removes the click listener, so only one resend
            // is possible until the timer runs out again.
            mCountDownTimer.start();
            count_down.setOnClickListener(null);
        });
    }

    /**
     * One character goes into each box in order, so the code must be at most four characters; each
     * setText runs the text watcher, which clicks verify once the fourth box is filled.
     */
    private void setVerifyCode(String verifyCode) {
        for (int i = 0; i < verifyCode.length(); i++) {
            mEditTexts.get(i).setText(String.valueOf(verifyCode.charAt(i)));
        }
    }

    /**
     * Cancels both timers so their callbacks cannot touch views after destruction, and unregisters
     * the receiver that init registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCountDownTimer.cancel();
        if (mLoginTimer != null) {
            mLoginTimer.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        unregisterReceiver(smsVerificationReceiver);
    }

    @Override
    public void onForgetPassword(String custermid) {}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        DebugLog.d(TAG, "onVerifyCodeError : " + errorMessage);
        for (EditText editText : mEditTexts) {
            editText.setText("");
        }
        progress_bar.setVisibility(View.GONE);
        btn_verify.setVisibility(View.VISIBLE);
        error_message.setText(errorMessage);
        error_message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle(getResources().getString(R.string.alert_dialog_leave_title))
                .setMessage(getResources().getString(R.string.alert_verify_code))
                .setShowCancel(true)
                .setCancelListener(view -> {
                    customAlertDialog.dismiss();
                })
                .setConfirmText(getResources().getString(R.string.alert_dialog_leave))
                .setConfirmListener(view -> {
                    customAlertDialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Builds the extras this screen reads back through getBundleString and getEnterType.
     */
    public static Bundle getVerifyCodeBundle(String userName, String password, int enterType) {
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userName);
        bundle.putString("et_password", password);
        bundle.putInt("enter_type", enterType);
        return bundle;
    }

    @Override
    public void onMemberInfoGet() {
        progress_bar.setVisibility(View.GONE);
        btn_verify.setVisibility(View.VISIBLE);
        IntentUtil.startIntent(MemberInformationActivity.class, MemberInformationActivity.getMemberInformationBundle(false));
        SETNewsApplication.finishMemberStep();
    }

    @Override
    public void onMemberInfoError(String errorMessage) {}

    @Override
    public void alreadyRegister(HashMap<String, Object> stringStringHashMap) {

    }
}
