/*
 * Shows the member's profile fields and reloads them from the presenter each time the screen
 * resumes. onCreate binds the views, creates the login presenter with this activity as both
 * callback views, and wires the text watchers and toolbar. onResume then calls getMemberInfo,
 * which shows a spinner until onMemberInfoGet fills the fields from the cached MemberInfoModel or
 * onMemberInfoError shows a tappable retry panel. The edit button opens the edit-info URL, and
 * resuming afterwards triggers a fresh load. An intent extra decides whether the toolbar gets a
 * back button.
 */
package com.renmetix.newsapp.member.activity;

import android.app.Dialog;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.KeyboardUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.Custom.CustomTextInputLayout;
import com.renmetix.newsapp.custom.dialog.MemberIdDialog;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.member.MemberPresenter;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.LoginPresenterCompl;
import com.renmetix.newsapp.member.model.MemberInfoModel;

/**
 * Implements MemberView.MemberInfo for the load success and error callbacks, and
 * MemberView.LoginView, whose two callbacks are left empty here.
 */
public class MemberInformationActivity extends BaseActivity implements MemberView.MemberInfo, MemberView.LoginView {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ti_email)
    CustomTextInputLayout ti_email;
    @BindView(R.id.ti_name)
    CustomTextInputLayout ti_name;
    @BindView(R.id.ti_phone_number)
    CustomTextInputLayout ti_phone_number;
    @BindView(R.id.ti_birthday)
    CustomTextInputLayout ti_birthday;
    @BindView(R.id.ti_gender)
    CustomTextInputLayout ti_gender;
    @BindView(R.id.ti_address)
    CustomTextInputLayout ti_address;
    @BindView(R.id.gender_layout)
    LinearLayout gender_layout;
    @BindView(R.id.birthday_layout)
    LinearLayout birthday_layout;
    @BindView(R.id.member_icon)
    ImageView member_icon;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.load_progress)
    ProgressBar load_progress;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.btn_edit_member_info)
    Button btn_edit_member_info;
    @BindView(R.id.vMemberIdLayout)
    LinearLayout vMemberIdLayout;
    @BindView(R.id.vMemberEventNumber)
    TextView vMemberEventNumber;

    /**
     * Created in onCreate, which always runs before onResume, so it is non-null whenever
     * getMemberInfo uses it.
     */
    private MemberPresenter.LoginPresenter mLoginPresenter;

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the member toolbar color to the status bar on every start, including each
        // return to the foreground.
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.member_tool_bar_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up every @BindView
        // id in this content view and throws on any id it cannot find.
        setContentView(R.layout.activity_member_information);
        ButterKnife.bind(this);

        // Passes this activity for both view roles; the presenter must exist before onResume calls
        // getMemberInfo.
        mLoginPresenter = LoginPresenterCompl.newInstance(this, this);

        // setListener runs before any data is shown, so the watchers it adds also fire when init
        // later fills the fields with setText, and they raise the floating labels.
        setListener();
        initToolBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so coming back from the edit URL opened by
        // btn_edit_member_info shows current data.
        getMemberInfo();
    }

    /**
     * 顯示會員資訊
     */
    private void init() {
        // Reads the cached model rather than a passed-in value; when it is null nothing changes
        // and the fields keep whatever they showed before.
        MemberInfoModel memberInfoModel = TempData.getInstance().getsMemberInfoModel(this);
        if (null != memberInfoModel) {

            // Reassigned on each successful load, replacing the earlier listener. The dialog is
            // shown only while the activity is neither finishing nor destroyed, since Android
            // rejects a dialog on a window that is going away.
            vMemberIdLayout.setOnClickListener(v->{
                Dialog dialog = new MemberIdDialog(this);
                if (!this.isFinishing() && !this.isDestroyed()) {
                    dialog.show();
                }
            });

            ti_name.getEditText().setText(memberInfoModel.getUserName());
            ti_phone_number.getEditText().setText(memberInfoModel.getCellPhone());
            ti_email.getEditText().setText(memberInfoModel.getEmail());

            // Maps the stored code to an internal value: "0" gives 1, "1" gives 2, "2" gives 3,
            // and any other code leaves -1.
            int gender = -1;
            switch (memberInfoModel.getGender()) {
                case "0":
                    gender = 1;
                    break;
                case "1":
                    gender = 2;
                    break;
                case "2":
                    gender = 3;
                    break;
            }

            String genderString = "";
            // Only 2 and 3 have their own labels, so code "0" (value 1) and unknown codes (value
            // -1) both show the private label; for example, code "2" becomes 3 and shows the
            // female label.
            switch (gender) {
                case 2:
                    genderString = getResources().getString(R.string.gender_male);
                    break;
                case 3:
                    genderString = getResources().getString(R.string.gender_female);
                    break;
                default:
                    genderString = getResources().getString(R.string.gender_private);
                    break;
            }

            ti_gender.getEditText().setText(genderString);
            // The tag keeps the raw gender code from the model rather than the displayed label,
            // unlike the other EditTexts, whose tags setListener sets to their layouts.
            ti_gender.getEditText().setTag(memberInfoModel.getGender());
            ti_birthday.getEditText().setText(memberInfoModel.getDateOfBirth());
            ti_address.getEditText().setText(memberInfoModel.getAddress());

            // Clips the icon to an oval sized from the view's bounds at outline time; outlines
            // exist only from API 21, so older devices show the image unclipped.
            if (Build.VERSION.SDK_INT >= 21) {
                member_icon.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
                member_icon.setClipToOutline(true);
            }

            // Picks the icon source in order: the Facebook picture, then the snapshot, then the
            // bundled default drawable; TextUtils.isEmpty counts both null and "" as missing.
            if (!TextUtils.isEmpty(memberInfoModel.getFbPicture())) {
                SETNewsApplication.displayMemberIcon(memberInfoModel.getFbPicture(), member_icon);
            } else if (!TextUtils.isEmpty(memberInfoModel.getSnapShot())) {
                SETNewsApplication.displayMemberIcon(memberInfoModel.getSnapShot(), member_icon);
            } else {
                member_icon.setImageResource(R.drawable.icon_default_member_icon);
            }
        }

    }

    @Override
    public void onMemberInfoGet() {
        // Hides the retry panel and spinner, lets init fill the fields, then reveals the content;
        // if the cached model is null, the scroll view still appears with the previous values.
        refreshRL.setVisibility(View.GONE);
        load_progress.setVisibility(View.GONE);
        init();
        nested_scroll_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMemberInfoError(String message) {
        // Replaces the content with the retry panel and message; tapping the panel calls
        // getMemberInfo, which hides the panel again and starts another load.
        refreshRL.setVisibility(View.VISIBLE);
        load_progress.setVisibility(View.GONE);
        alertTV.setText(message);
        refreshRL.setOnClickListener(v -> getMemberInfo());
        nested_scroll_view.setVisibility(View.GONE);
    }

    /**
     * Puts the screen in its loading state: only load_progress is visible until onMemberInfoGet or
     * onMemberInfoError changes the visibilities.
     */
    private void getMemberInfo() {
        refreshRL.setVisibility(View.GONE);
        load_progress.setVisibility(View.VISIBLE);
        nested_scroll_view.setVisibility(View.GONE);
        mLoginPresenter.getMemberInfo();
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);

        // Sizes the title against the theme's actionBarSize in pixels. If there is no support
        // action bar or the attribute does not resolve, the title keeps its layout params and only
        // its text is set below.
        TypedValue tv = new TypedValue();
        if (getSupportActionBar() != null && getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            // The title spans the toolbar width and is centered horizontally; only its right
            // margin varies.
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            if (shouldShowBack()) {
                // With a back button, the right margin is 1.25 times the toolbar height, truncated
                // by the int cast: 168 px gives 210 px, and 147 px gives 183.75, stored as 183.
                params.setMargins(0, 0, (int) (toolbarHeight * 1.25), 0);
                getSupportActionBar().setHomeButtonEnabled(true);
                toolbar.setNavigationIcon(R.drawable.ic_back);
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            } else {
                // Without a back button, the margin is a quarter of the height, e.g. 168 px gives
                // 42 px.
                params.setMargins(0, 0, (int) (toolbarHeight * 0.25), 0);
            }
            toolbar_title.setLayoutParams(params);
        }
        // Set whether or not the layout branch above ran.
        toolbar_title.setText(getResources().getString(R.string.activity_title_member_info));
    }

    private void setListener() {
        // Editing happens at the URL rather than on this screen; onResume reloads the fields when
        // the activity comes back to the foreground.
        btn_edit_member_info.setOnClickListener(v -> IntentUtil.startUrl(ApiUrl.getEditMemberInfoUrl()));

        // Each of these four EditTexts is tagged with its own CustomTextInputLayout, so code
        // holding only the EditText can reach the layout through getTag.
        ti_name.getEditText().setTag(ti_name);
        ti_phone_number.getEditText().setTag(ti_phone_number);
        ti_email.getEditText().setTag(ti_email);
        ti_address.getEditText().setTag(ti_address);

        ti_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only raises the label; clearing the address does not lower it again.
                if (!"".equals(s.toString())) {
                    ti_address.setFloatLabelActive();
                }
            }
        });

        // Drops an insertion whose text is exactly one newline by returning an empty replacement.
        // Returning null accepts any other input unchanged, so pasted text with a newline among
        // other characters still goes through.
        InputFilter noEnterInputFilter = (source, start, end, dest, dstart, dend) -> (source.toString().contentEquals("\n")) ? "" : null;
        // setFilters replaces any filters already on the field, and only the address and email
        // fields receive this one.
        ti_address.getEditText().setFilters(new InputFilter[]{noEnterInputFilter});
        ti_email.getEditText().setFilters(new InputFilter[]{noEnterInputFilter});

        ti_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    ti_name.setFloatLabelActive();
                    // Non-empty text also clears the name error; emptying the field leaves the
                    // error state unchanged.
                    ti_name.setErrorEnabled(false);
                }
            }
        });

        ti_phone_number.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    ti_phone_number.setFloatLabelActive();
                }
                // Runs on every change, empty or not, so the error text hides as soon as the
                // number is edited.
                ti_phone_number.getErrorText().setVisibility(View.GONE);
            }
        });

        ti_email.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    ti_email.setFloatLabelActive();
                }
                // As with the phone field, any edit hides the error text, including clearing the
                // field.
                ti_email.getErrorText().setVisibility(View.GONE);
            }
        });

        ti_gender.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    ti_gender.setFloatLabelActive();
                }
            }
        });

        ti_birthday.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The only watcher that also lowers the label when the text becomes empty.
                if (!"".equals(s.toString())) {
                    ti_birthday.setFloatLabelActive();
                } else {
                    ti_birthday.setFloatLabelDeActivate();
                }
            }
        });
    }

    /**
     * Required by MemberView.LoginView; this screen takes no action on a social login or on an
     * error message from that interface.
     */
    @Override
    public void onSocialLogin() {

    }

    @Override
    public void setErrorMessage(String message) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch, passes the focused view (null if none) and the event to KeyboardUtil
        // before normal dispatch; returning super's result still delivers the touch to its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            KeyboardUtil.getInstance().hideKeyboard(v, ev, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判斷是否要顯示回上頁按鈕
     */
    private boolean shouldShowBack() {
        // With no extras the back button shows. With extras but no "should_show_back_and_password"
        // key, getBoolean returns false and the button is hidden.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            return bundle.getBoolean("should_show_back_and_password");
        }
        return true;
    }

    /**
     * 藉由此Bundle，來決定是否要顯示回上頁按鈕
     *
     * @param show_back_and_password 是否要顯示回上頁按鈕
     * @return Bundle
     */
    public static Bundle getMemberInformationBundle(boolean show_back_and_password) {
        // Builds the extras that shouldShowBack reads. Passing false hides the back button and
        // shrinks the title's right margin to a quarter of the toolbar height.
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_show_back_and_password", show_back_and_password);
        return bundle;
    }
}
