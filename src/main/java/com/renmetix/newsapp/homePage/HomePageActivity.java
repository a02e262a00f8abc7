/*
 * Runs the app's main screen: a toolbar, a bottom tab bar and a content frame whose fragment
 * follows the selected tab. onCreate applies the stored night mode, binds views, asks the
 * presenter for bottom-bar data, which comes back through setBottomBar, and logs a push event when
 * launched with push extras. Startup dialogs are chained: on the first launch the tutorial runs,
 * and dismissing it marks it seen and opens the welcome ad. Later launches open the welcome ad
 * directly, and its dismissal handles the launch intent's data and the cover ad. Back shows a
 * leave dialog while popular news exists, and a finishing destroy clears launch data and TempData.
 */
package com.renmetix.newsapp.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.Utils.TutorialsUtil;
import com.renmetix.newsapp.VerifyWearApp;
import com.renmetix.newsapp.Video.VideoFragment;
import com.renmetix.newsapp.custom.SavedInstanceFragment;
import com.renmetix.newsapp.Custom.dialog.CoverAdDialog;
import com.renmetix.newsapp.Custom.dialog.LeaveDialog;
import com.renmetix.newsapp.custom.dialog.WelcomeADDialog;
import com.renmetix.newsapp.homePage.Adapter.BottomBarAdapter;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.homePage.Model.BottomBarModel;
import com.renmetix.newsapp.live.LiveListFragment;
import com.renmetix.newsapp.member.activity.MemberCenterActivity;
import com.renmetix.newsapp.news.NewsFragment;
import com.renmetix.newsapp.newsDetail.FooterAdService;
import com.renmetix.newsapp.newsDetail.ShowCoverAdService;
import com.renmetix.newsapp.pictureSeries.PhotoSeriesFragment;
import com.renmetix.newsapp.recommendPushList.AiRecommendListActivity;
import com.renmetix.newsapp.search.SearchActivity;
import com.renmetix.newsapp.topic.TopicFragment;

import java.util.ArrayList;

public class HomePageActivity extends BaseActivity implements HomePageView, BottomBarAdapter.BottomBarInterFace {

    private static final String TAG_NAME = "HomePageActivity";

    /**
     * Public, and searched by item tag in selectBottomTab to pick a tab from code.
     */
    @BindView(R.id.bottom_bar)
    public RecyclerView bottom_bar;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    @BindView(R.id.home_page_content)
    FrameLayout home_page_content;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title)
    TextView title;

    private HomePagePresenter mHomePagePresenter;
    private boolean isChecked = false;
    /**
     * Loaded from TempData in initObject; checkDataString also treats null here as "not ready" and
     * loads it instead of handling the intent.
     */
    private BasicConfigModel mBasicConfigModel;
    /**
     * Held from onCreateOptionsMenu so onResume can refresh the recommendation icon; stays null
     * until the menu has been created.
     */
    private Menu mMenu;
    /**
     * Static, so the value outlives this activity instance and is shared by any later one in the
     * same process; it becomes true when the cover ad dialog is dismissed.
     */
    private static boolean isShowed = false;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only on creation.
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferenceUtil preferenceUtil = SharedPreferenceUtil.newInstance(this);
        // Night mode is set before super.onCreate so AppCompat applies it as the activity is
        // created, rather than recreating the activity later.
        setMode();
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG_NAME, "onCreate");
        setContentView(R.layout.home_page);
        // Must follow setContentView so the @BindView fields find their views; init and the
        // toolbar code use them.
        ButterKnife.bind(this);
        init();
        checkPush();
        // Exactly one path reaches the welcome ad: here when the tutorial was already seen, or
        // through the tutorial's dismiss listener in showTeachingImage otherwise.
        if (preferenceUtil.getIsTeachingShowed()) {
            showWelcomeAdDialog();
        }
        showTeachingImage();
        // Publishes this instance through the TempData singleton so other code can reach it.
        TempData.getInstance().sHomePageActivity = this;
    }

    private void setMode() {
        // Reads the "Setting" preferences file, unlike the default file used elsewhere in this
        // class.
        SharedPreferenceUtil preferenceUtil = SharedPreferenceUtil.newInstance(this, "Setting");
        if (preferenceUtil.getUserSettingNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private void checkPush() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("Title", "");
            String url = bundle.getString("url", "");
            // Logged only when both extras are non-empty; the event label joins them with an
            // underscore, so title "A" and url "b" give "A_b".
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                String message = title + "_" + url;
                DebugLog.d(TAG_NAME, "Send Push GA : " + message);
                GATrack.getInstance(HomePageActivity.this).trackEvent("推播", "推播", message);
            }
        }
    }

    private void init() {
        // Called from onCreate on the main thread, so the block runs at once; initObject must come
        // before getSideMenuAndBottomBarData, which uses the presenter it creates.
        runOnUiThread(() -> {
            setListener();
            initObject();
            initToolBar();
            getSideMenuAndBottomBarData();
            VerifyWearApp.getInstance(this).connect();
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.d(TAG_NAME, "onNewIntent");
        // An intent delivered to the running instance goes through the same data handling as the
        // launch intent.
        checkDataString(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMenu != null) {
            setHasNewRecommend(mMenu);
        }

        DebugLog.d(TAG_NAME, "onResume");
    }

    private void showWelcomeAdDialog() {
        if (TempData.getInstance().WelcomeAdmode != null) {
            WelcomeADDialog mWelcomeADDialog = new WelcomeADDialog(HomePageActivity.this);
            // Only the first ad code of the welcome ad model is shown.
            mWelcomeADDialog.setADView(TempData.getInstance().WelcomeAdmode.getADCodeModels().get(0));
            mWelcomeADDialog.setCountDown(TempData.getInstance().WelcomeAdmode.getCloseCountDown());
            mWelcomeADDialog.setOnDismissListener(dialog -> {
                // Both branches end the same way, handling the launch intent's data and then the
                // cover ad, so deep links wait until the welcome ad is gone.
                checkDataString(getIntent());
                showCoverAd();
                // Cleared on dismiss so the same welcome ad is not shown again.
                TempData.getInstance().WelcomeAdmode = null;
            });
            mWelcomeADDialog.show();

        } else {
            checkDataString(getIntent());
            showCoverAd();
        }
    }

    private void showCoverAd() {
        DebugLog.d(TAG_NAME, "showCoverAd");
        // Nothing happens when the config is not loaded or the static flag is already set.
        if (mBasicConfigModel != null && !isShowed) {
            ADModel adModel = new ADModel();
            adModel.setAdCode(mBasicConfigModel.getBasicSetting().getLaunchAd().getResource());
            adModel.setAdMode(1);
            adModel.setApP_DFPSize("320x480");

            adModel.setAdCode(mBasicConfigModel.getBasicSetting().getLaunchAd().getResource());
            CoverAdDialog d = new CoverAdDialog(this, adModel);
            d.setOnDismissListener(dialog -> isShowed = true);
        }
    }

    private void showTeachingImage() {
        SharedPreferenceUtil preferenceUtil = SharedPreferenceUtil.newInstance(this);
        // The seen flag is written on dismiss, not on show, so a tutorial that is never dismissed
        // appears again next launch.
        if (!preferenceUtil.getIsTeachingShowed()) {
            Dialog dialog = new TutorialsUtil(this, "startUp");
            dialog.setOnDismissListener(dialog1 -> {
                preferenceUtil.setTeachingShowed(true);
                showWelcomeAdDialog();
            });
            // Showing a dialog for a finishing activity can fail because its window is going away.
            if (!isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }


        }
    }

    private void checkDataString(Intent i) {
        DebugLog.d(TAG_NAME, "checkDataString");
        DebugLog.d(TAG_NAME, i.getDataString());
        // With no config loaded, this call only loads it and the intent is not dispatched; with a
        // config present, IntentUtil.checkIntent runs 200 ms later.
        if(mBasicConfigModel == null){
            mBasicConfigModel = TempData.getInstance().getBasicConfigModel(this);
        }else{
            HandlerUtil.startDelay(() -> IntentUtil.checkIntent(i), 200);
        }

    }

    private void initObject() {
        mHomePagePresenter = HomePagePresenterCompl.newInstance(this, this);
        // May be null, in which case showCoverAd does nothing and the first checkDataString call
        // loads it again.
        mBasicConfigModel = TempData.getInstance().getBasicConfigModel(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is cloned before outState.clear(), otherwise the stored copy would be emptied
        // too; the framework itself then receives an empty bundle.
        SavedInstanceFragment
                .getInstance(getSupportFragmentManager())
                .pushData((Bundle) outState.clone());

        outState.clear();

    }

    private void initToolBar() {
        DebugLog.d(TAG_NAME, "initToolBar");
        setSupportActionBar(mToolbar);
        // setSupportActionBar can leave no action bar, so the burger icon and its
        // MemberCenterActivity handler are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            mToolbar.setNavigationIcon(R.drawable.ic_toolabr_burger_btn);
            getSupportActionBar().setTitle("");
            mToolbar.setNavigationOnClickListener(v -> {
                IntentUtil.startIntent(MemberCenterActivity.class);
            });

        }

        TypedValue tv = new TypedValue();
        // The title is shifted right by three quarters of the action bar height; a 168 px bar
        // gives (int)(168 * 0.75) = 126 px of left margin.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

            params.setMargins((int) (actionBarHeight * 0.75), 0, 0, 0);
            title.setLayoutParams(params);
        }


    }

    private void getSideMenuAndBottomBarData() {
        mHomePagePresenter.getSideMenuAndBottomBarData();

    }

    private void setListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);
        mMenu = menu;
        setHasNewRecommend(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The icon follows the isHasNewAiRecommend preference; a menu without the action_ai item is
     * left unchanged.
     */
    private void setHasNewRecommend(Menu menu) {
        SharedPreferenceUtil preferenceUtil = SharedPreferenceUtil.newInstance(this);
        MenuItem item = menu.findItem(R.id.action_ai);
        if (item != null) {
            if (preferenceUtil.isHasNewAiRecommend()) {
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.ai_has_new_icon));
            } else {
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.ai_new_icon));
            }
        }
    }

    /**
     * replace drops the current tab's fragment; commitAllowingStateLoss lets the switch go through
     * even after state has been saved, at the cost of the transaction not being kept in that
     * state.
     */
    private void switchFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.home_page_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_ai:
                IntentUtil.startIntent(AiRecommendListActivity.class, AiRecommendListActivity.getPushListBundle("來源_鈴鐺"));
                DebugLog.d(TAG_NAME, "ai 推播");
                break;

            case R.id.action_search:
                IntentUtil.startIntent(SearchActivity.class);
                DebugLog.d(TAG_NAME, "搜尋");
                break;

            case R.id.action_classification:
                DebugLog.d(TAG_NAME, " 新聞分類");
                break;

        }


        // Every item, matched or not, is reported as consumed.
        return true;
    }

    private void showLeaveDialog() {

        // Cancel only dismisses; OK dismisses and finishes, which makes onDestroy run exitApp.
        LeaveDialog dialog = new LeaveDialog(this, TempData.getInstance().getsMostReadNewsModel(this));
        dialog.setOnCancelClickListener(view ->{
            if (dialog.isShowing())
                dialog.dismiss();
        });
        dialog.setOnOkClickListener(view ->{
            dialog.dismiss();
            finish();
        });

        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }


    @Override
    public void onBackPressed() {

        // The leave dialog needs a most-read model with at least one popular item; otherwise back
        // behaves as usual.
        if (TempData.getInstance().getsMostReadNewsModel(this) != null
                && !TempData.getInstance().getsMostReadNewsModel(this).getPopularNews().isEmpty()) {
            showLeaveDialog();
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Runs only from onDestroy while finishing, so a configuration change keeps the launch data
     * and TempData.
     */
    private void exitApp() {

        stopService(new Intent(this, ShowCoverAdService.class));
        SharedPreferenceUtil
                .newInstance(this, "LaunchDataInfo")
                .clear();

        TempData.getInstance().clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only when this activity is finishing, before the ad services are stopped. Stopping
        // ShowCoverAdService a second time has no effect.
        if (isFinishing()) {
            exitApp();
        }
        stopService(new Intent(this, ShowCoverAdService.class));
        stopService(new Intent(this, FooterAdService.class));
        DebugLog.d(TAG_NAME, "onDestroy");

    }

    @Override
    public void setBottomBar(ArrayList<BottomBarModel> bottomBarModelArrayList) {
        DebugLog.d(TAG_NAME, "setBottomBar");
        // Five columns: five tabs fill one row, and a sixth would start a second row.
        int countNumber = 5;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, countNumber);
        BottomBarAdapter mBottomBarAdapter = new BottomBarAdapter(this, bottomBarModelArrayList, this);
        bottom_bar.setLayoutManager(mGridLayoutManager);
        bottom_bar.setAdapter(mBottomBarAdapter);

        // Retry until the bottom bar has laid out its items, then select the news tab
        HandlerUtil.startDelay(new Runnable() {
            @Override
            public void run() {
                if (bottom_bar.getChildCount() != 0) {
                    selectBottomTab("bb_news");
                } else {
                    // this is the anonymous Runnable, which reposts itself; a lambda would not
                    // work here because its this would be the activity.
                    HandlerUtil.startDelay(this, 200);
                }
            }
        }, 200);
    }

    public void selectBottomTab(String index) {
        // Looks up adapter positions 0 to childCount - 1; a position without a laid-out view gives
        // a null holder and is skipped, and the first tag match wins.
        for (int i = 0; i < bottom_bar.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = bottom_bar.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.getTag().equals(index)) {
                // The tab is chosen through a simulated click on its item view.
                holder.itemView.performClick();
                break;
            }
        }
    }

    @Override
    public void onLowMemory() {
        System.gc();
        super.onLowMemory();


    }

    @Override
    public void onBottomBarSelect(String index) {
        // The frame is emptied and the app bar expanded before the new fragment goes in, so each
        // tab opens with the toolbar visible; an unknown tab id changes nothing else, leaving the
        // title and content as they were.
        home_page_content.removeAllViews();
        appbar_layout.setExpanded(true);
        DebugLog.d(TAG_NAME, index);
        switch (index){
            case "bb_news":
                title.setText(R.string.bb_news);
                switchFragment(new NewsFragment());
                break;

            case "bb_photo":
                title.setText(R.string.bb_photo);
                switchFragment(PhotoSeriesFragment.newInstance());
                break;

            case "bb_live":
                title.setText(R.string.bb_live);
                switchFragment(LiveListFragment.newInstance());
                break;

            case "bb_video":
                title.setText(R.string.bb_video);
                switchFragment(VideoFragment.newInstance());
                break;

            case "bb_project":
                title.setText(R.string.bb_project);
                switchFragment(new TopicFragment());
                break;
        }
    }
}
