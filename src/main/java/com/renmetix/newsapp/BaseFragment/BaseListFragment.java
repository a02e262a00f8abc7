/*
 * Runs a news list screen that shows an ad banner above a RecyclerView. onAttach builds the
 * presenter. onCreateView inflates and binds the layout, then registers the scroll-to-top and
 * font-size receivers, runs the subclass's init and asks the presenter for overall info. The
 * presenter answers through the init callbacks; initBanner fills the banner pager and its dot
 * tabs. The protected scroll listener asks for the next page near the end of the list and tracks
 * whether a live-video holder sits at position 0. After 500 pixels of scrolling in one direction
 * it collapses or restores the banner, using the height that the global layout listener records.
 */
package com.renmetix.newsapp.BaseFragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.WaterMarkUtil;
import com.renmetix.newsapp.custom.BannerViewPager;
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;
import com.renmetix.newsapp.news.Adapter.LiveVideoViewHolder;
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel;
import com.renmetix.newsapp.news.bannerCarousel.BannerCarouselAdapter;
import com.renmetix.newsapp.newsDetail.FontSizeChangeReceiver;

import java.util.ArrayList;

public abstract class BaseListFragment extends Fragment implements BaseFragmentView.BaseListFragmentView, ScrollToTopInterFace, FontSizeChangeReceiver.OnFontSizeChange {
    /*TabLayout*/
    @BindView(R.id.tab_layout)
    protected TabLayout tab_layout;

    @BindView(R.id.banner_layout)
    protected ConstraintLayout banner_layout;
    @BindView(R.id.banner_view_pager)
    protected BannerViewPager banner_view_pager;

    /*Refresh*/
    @BindView(R.id.refreshRL)
    protected LinearLayout refreshRL;

    /*標準圖*/
    @BindView(R.id.proportion_image)
    protected ImageView proportion_image;

    /*RecyclerView*/
    @BindView(R.id.recycler_view)
    protected RecyclerView recycler_view;

    /*SwipeRefreshLayout*/
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout refresh;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    @BindView(R.id.alertTV)
    protected TextView alertTV;

    /*提示上下滑動區塊*/
    @BindView(R.id.vArrowHint)
    protected ConstraintLayout vArrowHint;

    private ImageView water_mark;

    private View mView;

    /*資料 Presenter*/
    protected BaseFragmentPresenter.BaseListFragmentPresenter mPresenter;
    /*ScrollTop 收發器*/
    protected ScrollToTop mScrollToTopReceiver;

    /**
     * Registered in onCreateView; its callbacks reach onFontChange.
     */
    private FontSizeChangeReceiver sFontSizeChangeReceiver;

    /**
     * Set true when a next-page request fires. This class never clears it, so no further request
     * fires until it is set back to false.
     */
    protected boolean isLoadMore = false;
    /**
     * Keeps startLive from running again while a live holder stays at position 0; stopLive clears
     * it.
     */
    private boolean isStartLive = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here, before onCreateView, so getOverAllInfo normally finds a presenter; the null
        // check there covers a missing one.
        mPresenter = BaseFragmentPresenterCompl.newInstance(context, this);
    }

    /*載入影片*/
    @Override
    public void initLive(ArrayList<OverAllInfoModel> liveModels) {
    }

    /*載入跑馬燈*/
    @Override
    public void initFastMessage(ArrayList<MarqueeModel> arrayList) {
    }

    /*抓下一頁資料*/
    public abstract void getMoreData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news_ceontent, container, false);
        // Binding must come before init, because init and the callbacks use the bound fields.
        ButterKnife.bind(this, mView);

        // Looked up in the activity's layout, not in this fragment's view.
        water_mark = getActivity().findViewById(R.id.water_mark);
        // onCreateView already runs on the UI thread, so Activity.runOnUiThread runs this block at
        // once, in this order, before the view is returned.
        getActivity().runOnUiThread(() -> {
            registerReceiver();
            registerFontSizerReceiver();
            init();
            getOverAllInfo();
        });
        return mView;
    }

    private void getOverAllInfo() {
        if (mPresenter != null)
            mPresenter.getOverAllInfo();
    }

    public abstract void init();

    /*載入廣告*/
    @Override
    public void initBanner(ArrayList<OverAllInfoModel> adModels) {
        // A detached fragment or an empty list leaves the banner unset and its visibility
        // unchanged; a null list would throw here.
        if (!isAdded() || adModels.size() == 0) {
            return;
        }
        DebugLog.d("BaseListFragment", "setBanner");
        // One adapter serves as the pager's adapter and as listener for both the pager and the
        // tabs, so a swipe and a dot tap stay in step.
        BannerCarouselAdapter bannerCarouselAdapter = new BannerCarouselAdapter(getChildFragmentManager(),
                adModels,
                banner_view_pager,
                tab_layout
        );

        /*banner*/
        banner_view_pager.setAdapter(bannerCarouselAdapter);

        // Adds one empty tab per ad, to act as a dot.
        setTabDot(tab_layout, adModels.size());

        // setBanner runs later through HandlerUtil with a delay of 100. It returns without change
        // if the fragment has lost its context by then.
        HandlerUtil.startDelay(() -> setBanner(bannerCarouselAdapter), 100);
        // Opens on page 1, not page 0. setTabLayoutWidth gives no dot to two of the adapter's
        // pages.
        banner_view_pager.setCurrentItem(1);
        banner_view_pager.addOnPageChangeListener(bannerCarouselAdapter);
        tab_layout.addOnTabSelectedListener(bannerCarouselAdapter);

        banner_layout.setVisibility(View.VISIBLE);
        /*提供監聽器取得banner高度*/
        banner_layout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private void setBanner(BannerCarouselAdapter bannerCarouselAdapter) {
        if (getContext() == null) {
            return;
        }
        setTabLayoutWidth(tab_layout, getContext(), bannerCarouselAdapter);
        tab_layout.setVisibility(View.VISIBLE);
        vArrowHint.setVisibility(View.VISIBLE);
    }

    private void setTabDot(TabLayout tabLayout, int size) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }
    }

    /**
     * Width is one tabWidth per dot, capped at newsWidth. For example, with newsWidth 300 px and
     * tabWidth 30 px the cap is 10 dots: 6 dots give 180 px and 14 dots give 300 px. The strip is
     * centred at the bottom of the pager.
     */
    private void setTabLayoutWidth(TabLayout tabLayout, Context context, FragmentStatePagerAdapter adapter) {
        tabLayout.setSmoothScrollingEnabled(true);
        int newsWidth = context.getResources().getDimensionPixelOffset(R.dimen._100dp);
        int tabWidth = context.getResources().getDimensionPixelOffset(R.dimen._10dp);
        int dotCount = adapter.getCount() - 2;
        ConstraintLayout.LayoutParams layoutParams;

        if (dotCount <= (newsWidth / tabWidth)) {
            layoutParams = new ConstraintLayout.LayoutParams(dotCount * tabWidth, context.getResources().getDimensionPixelOffset(R.dimen._15dp));
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(newsWidth, context.getResources().getDimensionPixelOffset(R.dimen._15dp));
        }
        layoutParams.bottomToBottom = R.id.banner_view_pager;
        layoutParams.endToEnd = R.id.banner_view_pager;
        layoutParams.startToStart = R.id.banner_view_pager;
        tabLayout.setLayoutParams(layoutParams);
    }

    /**
     * Sum of dy since the last 500-pixel threshold; it is reset to 0 each time a threshold is
     * crossed.
     */
    private int scrollDy = 0;
    /**
     * Stays 0 until the layout listener first fires.
     */
    private int originBannerHeight = 0;

    /*加入滑動監聽器*/
    protected RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast requires a LinearLayoutManager (or subclass) on the list.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                int position = manager.findLastVisibleItemPosition();
                int lastposition = manager.getItemCount();
                int totalposition = 0;

                // Sets the trigger index. With 10 items it is 7, so loading starts once index 7 is
                // visible while scrolling down. With 2 items it is 1. With 0 items it is -1, so
                // any downward scroll triggers.
                if (lastposition > 2) {
                    totalposition = lastposition - 3;
                } else {
                    totalposition = lastposition - 1;
                }
                if (position >= totalposition && dy > 0 && !isLoadMore) {
                    getMoreData();
                    isLoadMore = true;
                }

                // findViewHolderForLayoutPosition returns null when row 0 is not laid out, which
                // also leads to stopLive.
                if (recycler_view.findViewHolderForLayoutPosition(0) instanceof LiveVideoViewHolder) {
                    if (!isStartLive) {
                        startLive();
                    }
                } else {
                    stopLive();
                }

                // For example, dy values of 200, 200 and 150 reach 550, so the total resets and
                // the banner collapses if it is at full height. Mixed directions cancel: +300 then
                // -300 gives 0.
                scrollDy += dy;
                if (scrollDy >= 500) {
                    scrollDy = 0;
                    if (banner_layout.getHeight() == originBannerHeight) {
                        // Removing the listener freezes originBannerHeight at the value measured
                        // before the collapse, so the restore can grow back to it.
                        banner_layout.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                        startAnimation(originBannerHeight, 0);
                    }
                } else if (scrollDy <= -500) {
                    scrollDy = 0;
                    if (banner_layout.getHeight() == 0) {
                        startAnimation(0, originBannerHeight);
                    }
                }

            }

        }
    };

    /*取得Banner高度*/
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            // Reads the pager's measured height; the collapse check compares it with
            // banner_layout's height.
            originBannerHeight = banner_view_pager.getMeasuredHeight();
        }
    };


    /**
     * Animates banner_layout's layout height between the two values, requesting a new layout on
     * each frame; ValueAnimator's default duration applies.
     */
    private void startAnimation(float startHeight, float endheight) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startHeight, endheight);
        valueAnimator.addUpdateListener((ValueAnimator updatedAnimation) -> {
            float animatedValue = (float) updatedAnimation.getAnimatedValue();
            banner_layout.getLayoutParams().height = (int) animatedValue;
            banner_layout.requestLayout();
        });
        if (!valueAnimator.isRunning()) {
            valueAnimator.start();
        }
    }

    @Override
    public void initWaterMark() {
        WaterMarkUtil.getInstance(getContext()).initWaterMark(water_mark);
    }

    /*註冊收發器*/
    private void registerReceiver() {
        if (getContext() == null) {
            return;
        }
        // The receiver is given this fragment; the filter matches only this action string.
        mScrollToTopReceiver = new ScrollToTop(this);
        getContext().registerReceiver(mScrollToTopReceiver, new IntentFilter("com.renmetix.newsapp.BaseFragment"));
    }

    /*移除收發器*/
    protected void unregisterReceiver() {
        // onDestroy calls this, so a subclass can override it to release more.
        unregisterViewReceivers();
    }

    /**
     * Only the two receivers that onCreateView registers, so a subclass's own receivers stay
     * registered when just the view is destroyed.
     */
    private void unregisterViewReceivers() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught here. If the first call throws, the second is skipped.
        try {
            getContext().unregisterReceiver(mScrollToTopReceiver);
            getContext().unregisterReceiver(sFontSizeChangeReceiver);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's receivers are released here, before onDestroy calls unregisterReceiver.
        unregisterViewReceivers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    /*回到最上層*/
    @Override
    public void scrollToTop() {
        // Every registered fragment gets the broadcast; only the one whose user-visible hint is
        // set reacts.
        if (getUserVisibleHint()) {
            // Restores a collapsed banner before jumping to the first row.
            if (banner_layout.getHeight() == 0) {
                startAnimation(0, originBannerHeight);
            }
            recycler_view.scrollToPosition(0);

            if (getActivity() != null) {
                // Expands the activity's app bar so the header shows again.
                AppBarLayout mAppBar = getActivity().findViewById(R.id.app_bar);
                mAppBar.setExpanded(true);
            }
        }
    }

    private void registerFontSizerReceiver() {
        if (getContext() == null) {
            return;
        }
        // The listener routes each matching broadcast to onFontChange, which forwards it to the
        // subclass's onFontSizeChange.
        sFontSizeChangeReceiver = new FontSizeChangeReceiver();
        sFontSizeChangeReceiver.setReceiverListener(this);
        getContext().registerReceiver(sFontSizeChangeReceiver, new IntentFilter("FONT_CHANGE"));
    }

    public void stopLive() {
        isStartLive = false;
    }

    public void startLive() {
        isStartLive = true;
    }

    @Override
    public void onFontChange() {
        onFontSizeChange();
    }

    public abstract void onFontSizeChange();
}
