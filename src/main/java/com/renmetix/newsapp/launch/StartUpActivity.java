/*
 * Launch screen that either shows a splash layout while startup data loads or forwards at once to
 * the home page. When TempData has no home activity or no cached basic config, it binds the splash
 * views, creates a startup presenter and a login presenter, and starts the requests for base
 * settings, member info, most-read news and recommended push; the presenter answers through the
 * StartUpView callbacks such as setLaunchView, setCountDownText, the update prompts and
 * launchDone. Otherwise it calls launchDone directly. On both paths it fetches the FCM token,
 * resets two stored settings and sends a member tracking event, and launchDone passes the intent's
 * data and extras on to HomePageActivity and finishes.
 */
package com.renmetix.newsapp.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.DeviceId;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.homePage.HomePageActivity;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.member.MemberPresenter;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.compl.LoginPresenterCompl;

import java.util.Calendar;
import java.util.HashMap;

public class StartUpActivity extends BaseActivity implements
        StartUpView, MemberView.LoginView {

    @BindView(R.id.launch_image)
    protected ImageView launch_image;
    @BindView(R.id.copy_right)
    TextView copy_right;
    @BindView(R.id.text_view_skip)
    TextView text_view_skip;
    /**
     * Null unless onCreate took the splash path, since only that branch creates the presenters.
     */
    private StartUpPresenter mStartUpPresenter;
    private MemberPresenter.LoginPresenter mLoginPresenter;
    private static final String TAG = "StartUpActivity";
    /**
     * Shared builder: showGetBaseSettingError replaces it on each call, while showUpdateAlert
     * reuses an existing one, so settings made earlier, such as setCancelable(false), stay on it
     * unless overwritten.
     */
    private AlertDialog.Builder alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is set before super.onCreate so the stored day or night choice is already in
        // place when the activity is created.
        setMode();
        super.onCreate(savedInstanceState);

        DebugLog.d(TAG,"onCreate");

        BasicConfigModel configModel = TempData.getInstance().getBasicConfigModel(StartUpActivity.this);

        // Runs on both paths, so the analytics user id is set even when the splash is skipped.
        getKeycloakSubID();

        // The splash work runs when either value is missing; when both exist it is skipped and
        // launchDone forwards straight away.
        if (TempData.getInstance().sHomePageActivity == null || configModel == null){
            setContentView(R.layout.activity_start_up);
            ButterKnife.bind(this);

            // The presenters must exist before the calls below, since each of those helpers calls
            // through them.
            mStartUpPresenter = StartUpPresenterCompl.newInstance(this,this);
            mLoginPresenter = LoginPresenterCompl.newInstance(StartUpActivity.this,this);

            getMemberInfo();
            getBaseSetting();
            setLaunchImage();
            getMostReadNews();
            getRecommendPush();
        } else {
            launchDone();
        }

        GATrack.getInstance(StartUpActivity.this).getFcmToken();
        // Every launch, on either path, resets the stored news list times to an empty map and
        // turns video mute back on.
        SharedPreferenceUtil.newInstance(StartUpActivity.this,"Setting").setNewsListTime(new HashMap<>());
        SharedPreferenceUtil.newInstance(StartUpActivity.this,"Setting").setIsVideoIsMute(true);

        sendMemberTrack();


    }

    private void getKeycloakSubID(){
        String keycloak = DeviceId.getSubId(this);
        GATrack.getInstance(this).setUserId(keycloak);
    }


    private void sendMemberTrack(){
        // Builds the prefix F_ without a member token or T_ with one, then member id, an
        // underscore and sub id; for example a token, member id 12 and sub id ab give T_12_ab.
        StringBuilder data = new StringBuilder();
        if (TempData.getInstance().getMemberToken(this) == null){
            data.append("F_");
            data.append(DeviceId.getMemberId(this));
            data.append("_");
            data.append(DeviceId.getSubId(this));

        } else {
            data.append("T_");
            data.append(DeviceId.getMemberId(this));
            data.append("_");
            data.append(DeviceId.getSubId(this));
        }
        GATrack.getInstance(this).trackEvent("Report_release","Member 回報",data.toString());
    }


    private void setMode() {
        // Maps the stored flag from the Setting preferences to MODE_NIGHT_YES when true and
        // MODE_NIGHT_NO when false.
        if (SharedPreferenceUtil.newInstance(StartUpActivity.this,"Setting").getUserSettingNightMode()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    private void getMemberInfo() {
        // Member info is requested only when a token is stored; onMemberInfoGet and
        // onMemberInfoError do nothing here, so the result does not hold up launch.
        if (TempData.getInstance().getMemberToken(this) != null) {
            mLoginPresenter.getMemberInfo();
        }
    }

    private void setLaunchImage() {

        // Up to KITKAT the window's fullscreen flag hides the status bar, and launchDone clears it
        // again on the same versions; newer versions hide the bars through the image view's system
        // UI flags instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //for lower api versions.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            launch_image.setSystemUiVisibility(getSystemVisibility());
        }

        launch_image.setVisibility(View.VISIBLE);
        setCopyRight();

    }

    private void setCopyRight() {
        copy_right.setText(String.format(getString(R.string.copyright_description), String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    @Override
    public void setLaunchView(String image_url) {
        if (!TextUtils.isEmpty(image_url)) {
            copy_right.setVisibility(View.GONE);
            if (!isFinishing() && !isDestroyed()) {
                Glide.with(StartUpActivity.this).asBitmap().load(Uri.parse(image_url)).into(launch_image);
            }
        }
    }

    @Override
    public void launchDone() {
        DebugLog.d(TAG,"launchDone");
        //for lower api versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The intent's URI and extras are passed on, so a link opened on this screen reaches the
        // home page along with the extras it came with.
        String uri_scheme = getIntent().getDataString();
        Bundle bundle = getIntent().getExtras();
        DebugLog.d(TAG,uri_scheme);
        // Forwards only while the activity is alive, then finishes so the launch screen does not
        // stay on the back stack.
        if (!isDestroyed() && !isFinishing()) {

            if (uri_scheme != null && !TextUtils.isEmpty(uri_scheme)) {
                IntentUtil.startIntent(HomePageActivity.class, Uri.parse(uri_scheme), bundle);
            } else {
                IntentUtil.startIntent(HomePageActivity.class,bundle);
            }
            finish();
        }

    }

    @Override
    public void onMemberInfoGet() {

    }

    @Override
    public void onMemberInfoError(String error_msg) {

    }

    @Override
    public void showGetBaseSettingError(int error_code) {
        // Each failure builds a new, non-cancelable dialog whose only button retries
        // getBaseSetting; the code goes in the title, so 500 gives the title text followed by
        // (500).
        try {
            alert = new AlertDialog.Builder(this);
            alert.setPositiveButton(getString(R.string.welcome_error_ok), (dialog, which) -> {
                getBaseSetting();
                dialog.dismiss();
            });
            alert.setCancelable(false);
            alert.setTitle(getString(R.string.welcome_error_title) + "(" + error_code + ")");
            if (!isFinishing()) {
                alert.show();
            }
        } catch (WindowManager.BadTokenException e) {
            DebugLog.e(TAG,e);
        }
    }

    @Override
    public void forceUpdate(String version_name, String update_message) {
        // A forced update has no cancel button and cannot be dismissed by back or outside touch.
        showUpdateAlert(version_name, update_message, false);
    }

    @Override
    public void promptUpdate(String version_name, String update_message) {
        showUpdateAlert(version_name, update_message, true);
    }

    @Override
    public void setErrorMessage(String error_msg) {

    }

    @Override
    public void setCountDownText(String countDownText) {
        // Shows the skip label on the first countdown update if it was GONE; later updates only
        // change the text.
        if (text_view_skip.getVisibility() == View.GONE){
            text_view_skip.setVisibility(View.VISIBLE);
        }
        text_view_skip.setText(countDownText);
    }

    @Override
    public void onSocialLogin() {

    }

    private void getBaseSetting() {
        mStartUpPresenter.getBaseSettingModel();
    }

    /**
     * Reuses the builder if an error dialog already made one, so its earlier settings carry over
     * unless set again below.
     */
    private void showUpdateAlert(String version_name, String update_message, boolean showNegativeButton) {
        if (alert == null) {
            alert = new AlertDialog.Builder(this);
        }


       alert.setPositiveButton(getString(R.string.subscribe_tutorial_confirm), (dialog, which) -> {
            upDateFromGooglePlay();
            dialog.dismiss();
        });

        if (showNegativeButton) {
            alert.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
        } else {
            alert.setCancelable(false);
        }


       // Every dismissal, whether from confirm, cancel or back, calls startCount on the presenter.
       alert.setOnDismissListener(dialog -> mStartUpPresenter.startCount());

       alert.setTitle(version_name);
       alert.setMessage(update_message);
       alert.show();
    }

    private void upDateFromGooglePlay() {
        // Opens the store listing for this package and finishes this activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.renmetix.newsapp"));
        startActivity(intent);
        finish();
    }

    private void getMostReadNews() {
        mStartUpPresenter.getMostReadNews();
    }

    private void getRecommendPush(){
        mStartUpPresenter.getRecommendPush();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero for both animations turns off the transition when this screen pauses.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private int getSystemVisibility() {
        // sticky immersive fullscreen: hide status and navigation bars
        int systemVisibility = 0;

        // Hides the status and navigation bars, lays content out as if the bars were absent, and
        // with IMMERSIVE_STICKY bars swiped into view hide again on their own.
        systemVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        return systemVisibility;
    }
}
