/*
 * Hosts a three-page screen with AiRecommendFragment, HotTagSubscribeFragment and
 * TopicSubscribeFragment in a CustomViewPager. A WheelView, two arrow buttons and a header title
 * with an explanation line mirror the pager. Every page change, whether from a swipe, an arrow or
 * a wheel tap, goes through setCurrentPage, so the pager, wheel, title and explanation stay in
 * step. The toolbar title switches between the screen name and the page title as the app bar
 * collapses. Child fragments call showAddTopicImage to toggle the add-topic menu item once the
 * menu exists.
 */
package com.renmetix.newsapp.recommendPushList;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.Utils.TutorialsUtil;
import com.renmetix.newsapp.custom.CustomViewPager;
import com.renmetix.newsapp.Custom.PageFragmentAdapter;
import com.renmetix.newsapp.custom.wheelview.WheelView;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.recommendPushList.hottag.HotTagSubscribeFragment;
import com.renmetix.newsapp.recommendPushList.model.AiLabTutorialsModel;
import com.renmetix.newsapp.recommendPushList.tutorials.AiLabTutorialsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AiRecommendListActivity extends BaseActivity{
    /**
     * Page titles in pager order. setCurrentPage both indexes this array by position and switches
     * on the value, so any reorder or rename must also be made in those switch cases and in the
     * fragment list built in initViewPager.
     */
    private static final String[] tabs={"AI推薦","熱詞追蹤","主題訂閱"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Set in onCreateOptionsMenu. Until then it is null and showAddTopicImage does nothing.
     */
    private Menu mMenu;
    /**
     * Filled in initTutorials and handed to the help dialog from the options menu.
     */
    private ArrayList<AiLabTutorialsModel> mAiLabTutorialsModels = new ArrayList<>();
    private SharedPreferenceUtil mSharedPreferenceUtil;
    /**
     * Static, so every instance of this activity shares the 500 ms window in isFastDoubleClick.
     */
    private static long lastClickTime = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content_vp)
    CustomViewPager mContentViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.wheel_view)
    WheelView wheel_view;
    @BindView(R.id.arrow_right)
    ImageView arrow_right;
    @BindView(R.id.arrow_left)
    ImageView arrow_left;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.explanation)
    TextView explanation;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_list_activity);
        // Binding must come before every step below that touches the bound views, or those fields
        // are still null.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initTab();
        initToolbar();
        initViewPager();
        // send matomo
        sendMatomo();
        initListener();
        initTutorials();
        setStatusBar();
        // Opening this screen clears the stored flag that marks new AI recommendations.
        SharedPreferenceUtil.newInstance(this).setHasNewAiRecommend(false);
        addAppBarLayoutListener();
    }

    private void initTab() {}

    private void initListener(){
        // The left arrow wraps around. On page 0 the previous index is -1, so it jumps to the last
        // page (count - 1, which is 2 with three pages).
        arrow_left.setOnClickListener(view -> {
            int preIndex = mContentViewPager.getCurrentItem()-1;
            if(preIndex < 0) setCurrentPage(mContentViewPager.getAdapter().getCount()-1);
            else setCurrentPage(mContentViewPager.getCurrentItem()-1);
        });
        arrow_right.setOnClickListener(view -> {
            // The right arrow wraps around. current + 2 exceeds the count only on the last page.
            // With three pages, from page 2 nextIndex is 4 > 3, so it goes to 0; from page 1 it is
            // 3, not greater, so it moves to 2.
            int nextIndex = mContentViewPager.getCurrentItem()+2;
            if(nextIndex > mContentViewPager.getAdapter().getCount()) setCurrentPage(0);
            else setCurrentPage(mContentViewPager.getCurrentItem()+1);
        });
        // The wheel passes the tapped index straight to setCurrentPage, so it must report
        // positions within the tabs array.
        wheel_view.setOnclickCallBack(this::setCurrentPage);
    }

    private void initTutorials() {
        // Loaded on every start because the help menu item needs these models even after the
        // first-visit tutorial has been seen.
        mAiLabTutorialsModels = new AiLabTutorialsModel().parse(this);
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(this);
        // The stored flag is written only when the dialog is dismissed. If the dialog is skipped
        // because the activity is finishing, it is offered again next time.
        if (!mSharedPreferenceUtil.getIsAiLabTeachingShowed()) {
            Dialog dialog = new TutorialsUtil(this, "ai_lab");
            if (!isFinishing() && !isDestroyed()) dialog.show();
            dialog.setOnDismissListener(dialogInterface -> mSharedPreferenceUtil.setAiLabTeachingShowed(true));
        }
    }

    /**
     * Single entry point for page changes. position must be 0 to 2, since tabs[position] throws
     * for any other value. It sets the header title, picks the explanation string that matches
     * that title, then moves the pager and the wheel to the same index.
     */
    private void setCurrentPage(int position) {
        String title = tabs[position];
        mTitle.setText(title);
        switch (title) {
            case "AI推薦":
                explanation.setText(R.string.ai_title_explanation);
                break;
            case "熱詞追蹤":
                explanation.setText(R.string.hot_word_title_explanation);
                break;
            case "主題訂閱":
                explanation.setText(R.string.topic_title_explanation);
                break;
            default: break;
        }
        mContentViewPager.setCurrentItem(position);
        wheel_view.setFocusedIndex(position);
    }

    private void setStatusBar(){
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar. The status_bar view is
        // then given twice the theme's action bar height; if the theme has no actionBarSize, its
        // laid-out height is kept.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            status_bar.getLayoutParams().height = actionBarHeight * 2;
        }
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.transparent);
        StatusBarUtil.getInstance().setStatusIcon(getWindow(), R.color.black);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        TypedValue tv = new TypedValue();
        if (getSupportActionBar() != null) {
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
                // This right margin of a quarter action bar height is the same one
                // showAddTopicImage applies when the add-topic item is hidden, e.g. 42 px for a
                // 168 px bar.
                params.setMargins(0, 0, (int) (actionBarHeight * 0.25), 0);
                toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.white));
                toolbar_title.setLayoutParams(params);
            }
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("");
            toolbar.setNavigationIcon(R.drawable.icon_ai_lab_back);
            // The navigation icon runs onBackPressed, so it also pops child fragment back stacks
            // before closing the screen.
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
        toolbar.setBackground(null);
        toolbar_title.setText(getResources().getString(R.string.ai_lab));
    }

    private void initViewPager() {
        // onCreate calls this on the main thread, so runOnUiThread runs the block at once instead
        // of posting it.
        runOnUiThread(() -> {
            mFragments = Arrays.asList(
                    new AiRecommendFragment(),
                    new HotTagSubscribeFragment(),
                    new TopicSubscribeFragment()
            );

            PageFragmentAdapter adapter = new PageFragmentAdapter(getSupportFragmentManager(), mFragments);
            mContentViewPager.setAdapter(adapter);
            // Keeps one page on each side of the current one. With three pages, all three stay
            // loaded while the middle page is shown.
            mContentViewPager.setOffscreenPageLimit(1);

            /*Top label*/
            mTitle.setText(tabs[0]);
            mContentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {}

                @Override
                public void onPageSelected(int i) {
                    // Swipes reach setCurrentPage through this listener, which keeps the wheel and
                    // header in step with the pager.
                    setCurrentPage(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {}
            });
        });
    }

    /**
     * Builds the extras a caller attaches when starting this activity. The "where_come" key must
     * match the one read in sendMatomo.
     */
    public static Bundle getPushListBundle(String comeFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("where_come", comeFrom);
        return bundle;
    }

    private void sendMatomo(){
        // A tracking event is sent only when the starting intent carries a non-empty "where_come"
        // value. Missing extras or an empty value send nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            String where_come = bundle.getString("where_come", "");
            if (!TextUtils.isEmpty(where_come)) {
                GATrack.getInstance(this).trackEvent("推播列表", where_come, "");
            }
        }
    }

    // 搜尋fragments,如果子頁面出現就回到子頁面
    @Override
    public void onBackPressed() {
        // Only the first visible, resumed fragment with a non-empty child back stack gets one
        // entry popped. If no fragment qualifies, the activity's normal back handling runs.
        boolean isPopStack = false;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.isResumed()) {
                FragmentManager fm = f.getChildFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                    isPopStack = true;
                    break;
                }
            }
        }

        if (!isPopStack) {
            super.onBackPressed();
        }
    }

    /**
     * Child fragments call this from onResume. With the item shown, the title gets a left margin
     * of 0.95 action bar heights; otherwise it gets a right margin of 0.25. For a 168 px bar that
     * is 159 px left or 42 px right.
     */
    public void showAddTopicImage(boolean flag) {
        if (mMenu != null) {
            mMenu.findItem(R.id.add_topic_item).setVisible(flag);
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
                if (mMenu.findItem(R.id.add_topic_item).isVisible()) {
                    params.setMargins((int) (height * 0.95), 0, 0, 0);
                }else{
                    params.setMargins(0, 0, (int) (height *0.25), 0);
                }
                toolbar_title.setLayoutParams(params);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being inflated twice if the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_topic_subscribe, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so selections are treated as handled here and never reach
        // the superclass.
        switch (item.getItemId()) {
            case R.id.add_topic_item:
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                // The add-topic action goes only to a TopicSubscribeFragment that is both resumed
                // and visible. Other fragments are ignored.
                for (Fragment fragment : fragmentList) {
                    if (fragment.isResumed() && fragment.isVisible()) {
                        if (fragment instanceof TopicSubscribeFragment) ((TopicSubscribeFragment) fragment).switchFragment();
                    }
                }
                break;
            case R.id.menu_help: // AI實驗室教學圖片
                Dialog dialog = new AiLabTutorialsDialog(this, mAiLabTutorialsModels);
                // The dialog is shown only while the activity is alive and the tap is not within
                // 500 ms of the last accepted one.
                if (!isFinishing() && !isDestroyed() && !isFastDoubleClick()) dialog.show();
                break;
        }
        return true;
    }

    /**
     * Returns true when called within 500 ms of the last accepted call. Rejected calls leave
     * lastClickTime unchanged, so calls at 1000, 1300 and 1600 ms return false, true, false.
     */
    private static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (lastClickTime != 0 && (time - lastClickTime) < 500) {
            DebugLog.i("AiRecommendListActivity", "click < 500ms");
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void addAppBarLayoutListener() {
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
            // collapses, so Math.abs gives the collapsed distance. Past 620 the toolbar shows the
            // current page title; otherwise it shows the screen name.
            if (Math.abs(verticalOffset) > 620) {
                toolbar_title.setText(mTitle.getText());
            }else {
                toolbar_title.setText(getResources().getString(R.string.ai_lab));
            }
        });
    }
}
