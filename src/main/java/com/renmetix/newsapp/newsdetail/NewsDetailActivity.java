/*
 * Shows a swipeable pager of news detail pages that starts on the requested story. Every fifth
 * slot is reserved for an ad page. initData resets the cover-ad and footer-ad page counters, stops
 * PiwikService, and builds the pager from the "newsData" ID list and the "newsID" start ID that
 * getNewsDetailBundle writes. onNewIntent either forwards a coin click to a visible page or tears
 * the pager down and rebuilds it from the new intent. A font broadcast refreshes every page's
 * adapter. A callback set on VideoPlayCallback can lock paging while video plays.
 */
package com.renmetix.newsapp.newsDetail;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.Custom.PageFragmentAdapter;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.videomanager.VideoPlayCallback;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity implements FontSizeChangeReceiver.OnFontSizeChange {
    @BindView(R.id.viewPager)
    ScrollAbleViewPager mViewPager;
    private List<NewsDetailFragment> mFragments = new ArrayList<>();
    private PageFragmentAdapter mPageFragmentAdapter;
    private FontSizeChangeReceiver sFontSizeChangeReceiver;
    /**
     * Index of the page to open. It keeps its earlier value when setStartPage finds no matching
     * story.
     */
    int position = 0;

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        DebugLog.d("NewsDetailActivity", "onCreate");
        initData(getIntent());
        registerReceiver();
        // Requires extras on the launching intent. The transaction carries no operations and only
        // adds a back-stack entry named after the story ID.
        getSupportFragmentManager().beginTransaction().addToBackStack(String.valueOf(getIntent().getExtras().getInt("newsID"))).commitAllowingStateLoss();
    }

    private void registerReceiver() {
        sFontSizeChangeReceiver = new FontSizeChangeReceiver();
        sFontSizeChangeReceiver.setReceiverListener(this);
        registerReceiver(sFontSizeChangeReceiver, new IntentFilter("FONT_CHANGE"));
    }

    /**
     * Both ad services get a clear command only when they are already running, which resets their
     * page counters to 0. Sending it otherwise would start a service. The intent's bundle is then
     * turned into pages only when it holds a "newsData" list.
     */
    private void initData(Intent intent) {
        if (isMyServiceRunning(ShowCoverAdService.class)) {
            Intent intent1 = new Intent(this, ShowCoverAdService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNeedToClearPage", true);
            intent1.putExtras(bundle);
            startService(intent1);
        }
        // 必須清除 Footer Ad LogDate
        if (isMyServiceRunning(FooterAdService.class)) {
            Intent intent1 = new Intent(this, FooterAdService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNeedToClearPage", true);
            intent1.putExtras(bundle);
            startService(intent1);
        }
        if (isMyServiceRunning(PiwikService.class)) {
            Intent intent1 = new Intent(this, PiwikService.class);
            stopService(intent1);
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            ArrayList<Integer> newsID = bundle.getIntegerArrayList("newsData");
            String url = bundle.getString("url", "");
            if (newsID != null) {
                initViewPager(newsID, bundle.getInt("newsID", 0), url);
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against the running services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void initViewPager(ArrayList<Integer> newsID, int newsId, String url) {
        // Called from onCreate and onNewIntent on the main thread, so the block runs at once.
        // mFragments is therefore filled before onResume checks its size.
        runOnUiThread(() -> {
            BasicConfigModel basicConfigModel = TempData.getInstance().getBasicConfigModel(NewsDetailActivity.this);
            // Without a cached config no story pages are made. The only resulting ad slot would
            // also be skipped, so the list stays empty and onResume finishes the activity.
            if (basicConfigModel != null) {
                for (int id : newsID) {
                    NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
                    newsDetailFragment.setArguments(NewsDetailFragment.getNewsDetailFragmentBundle(id, url));
                    mFragments.add(newsDetailFragment);
                }
            }
            //設置廣告所佔位置
            setAdFragment();
            mPageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), mFragments);
            mViewPager.setAdapter(mPageFragmentAdapter);
            mViewPager.setOffscreenPageLimit(2);
            setStartPage(newsId);
            // true disables swiping and false enables it again. The callback is registered
            // statically, so a later activity instance replaces it.
            StopNewsDetailViewPagerScrolling stopNewsDetailViewPagerScrolling = aBoolean -> {
                mViewPager.setPagingEnabled(!aBoolean);
            };
            VideoPlayCallback.Companion.setStopNewsDetailViewPagerScrolling(stopNewsDetailViewPagerScrolling);
        });
    }

    /**
     * The loop bound is the story count before any insertion, and an ad page is inserted at each
     * index i that is a nonzero multiple of 5. With 12 stories, ads land at indices 5 and 10 and
     * the list grows to 14. With 5 or fewer stories, no ad is added.
     */
    private void setAdFragment() {
        //每五個留位置給廣告
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                if (i % 5 == 0) {
                    NewsDetailFragment ads = new NewsDetailFragment();
                    mFragments.add(i, ads);
                }
            }
        }
    }

    private void setStartPage(int newsId) {
        // Takes the first page whose news ID matches, so a duplicated ID opens at its earliest
        // slot.
        for (int i = 0; i < mFragments.size(); i++) {
            NewsDetailFragment newsDetailFragment = mFragments.get(i);
            if (newsDetailFragment.getNewsID() == newsId) {
                position = i;
                break;
            }
        }
        // The jump is posted instead of made inline, and it uses no animation.
        mViewPager.postDelayed(() -> {
            mViewPager.setCurrentItem(position, false);
        }, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.d("NewsDetailActivity", "onNewIntent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A nonzero "coin_news_id" for a page that is currently visible only triggers that
            // page's coin action. Every other case falls through and rebuilds the pager.
            int destinationID = intent.getExtras().getInt("coin_news_id", 0);
            if (destinationID != 0) {
                NewsDetailFragment newsDetailFragment = getTargetFragment(destinationID);
                if (newsDetailFragment != null) {
                    if (!newsDetailFragment.isVisible()) {
                        //如果news Fragment 是第一次就直接重開Activity(同下方else)
                    } else {
                        newsDetailFragment.mNewsDetailAdapter.clickCoin();
                        return;
                    }
                }
            }
        }
        // Each page fragment is removed synchronously first, then the adapter and list are
        // cleared. Only after that does initData refill mFragments, so new pages are never
        // appended to the old ones.
        if (mPageFragmentAdapter != null) {
            for (int i = 0; i < mPageFragmentAdapter.getCount(); i++) {
                getSupportFragmentManager().beginTransaction().remove(mPageFragmentAdapter.getItem(i)).commitNowAllowingStateLoss();
            }
        }
        mViewPager.setAdapter(null);
        mPageFragmentAdapter = null;
        mFragments.clear();
        initData(intent);
    }

    private NewsDetailFragment getTargetFragment(int destinationID) {
        // Searches every fragment the manager holds, not only mFragments, and returns the first
        // with a matching ID, or null.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof NewsDetailFragment) {
                NewsDetailFragment mFragment = (NewsDetailFragment) fragment;
                if (mFragment.getNewsID() == destinationID)
                    return mFragment;
            }
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.d("NewsDetailActivity", "onPause");
        getSupportFragmentManager().beginTransaction().addToBackStack("NewsDetailActivity").commitAllowingStateLoss();
    }

    /**
     * Pages whose adapter is still null are skipped. They will pick up the current size once their
     * adapter exists.
     */
    public void fontSizeChange() {
        for (NewsDetailFragment newsDetailFragment : mFragments) {
            if (newsDetailFragment.mNewsDetailAdapter != null)
                newsDetailFragment.mNewsDetailAdapter.notifyDataSetChanged();
        }
    }

    public static Bundle getNewsDetailBundle(int newsID) {
        return getNewsDetailBundle(newsID, new ArrayList<>());
    }

    /**
     * Mutates the list passed in: an empty list gets the single ID added. A one-story launch
     * therefore still produces a one-page pager. The keys match those that initData reads.
     */
    public static Bundle getNewsDetailBundle(int newsID, ArrayList<Integer> newsIDs) {
        if (newsIDs.size() == 0) {
            newsIDs.add(newsID);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EnterType", 1);
        bundle.putInt("newsID", newsID);
        bundle.putIntegerArrayList("newsData", newsIDs);
        return bundle;
    }


    @Override
    public void onResume() {
        super.onResume();
        //若新聞都已被移除，關閉新聞頁面
        if (mFragments.size() == 0) finish();
    }

    @Override
    public void onBackPressed() {
        DebugLog.d("NewsDetailActivity", "back");
        // finish() runs before the default back handling, so back always closes the activity
        // rather than first popping the back-stack entries added in onCreate and onPause.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onFontChange() {
        fontSizeChange();
    }

    @Override
    public void onDestroy() {
        if (mPageFragmentAdapter != null) {
            for (int i = 0; i < mPageFragmentAdapter.getCount(); i++) {
                getSupportFragmentManager().beginTransaction().remove(mPageFragmentAdapter.getItem(i)).commitNowAllowingStateLoss();
            }
        }
        if (isMyServiceRunning(PiwikService.class)) {
            Intent intent1 = new Intent(this, PiwikService.class);
            stopService(intent1);
        }
        mPageFragmentAdapter = null;
        mViewPager.setAdapter(null);
        mFragments.clear();
        unregisterReceiver();
        // Last, since the pages are removed above through the fragment manager, which this
        // destroys.
        super.onDestroy();
    }

    /**
     * Implemented by initViewPager and handed to VideoPlayCallback: true locks paging.
     */
    public interface StopNewsDetailViewPagerScrolling {
        void stopNewsDetailViewPagerScrolling(Boolean stopScrolling);
    }

    private void unregisterReceiver() {
        // Unregistering a receiver that was never registered, or a null one, is ignored, so
        // onDestroy can't fail here.
        try {
            unregisterReceiver(sFontSizeChangeReceiver);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
    }
}
