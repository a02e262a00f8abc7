/*
 * Shows one news category's list, ads and live video in a RecyclerView. A NewsFragmentPresenter
 * made in onAttach loads the data and calls back initNewsList, loadMore, setAd, initLive and
 * setErrorMessage; results are posted to the UI thread before they reach the NewsListAdapter.
 * Visibility hints, startLive and stopLive, and the pause, resume and destroy steps make the
 * adapter play, pause or release its live video. A "Layout_Change" broadcast is passed on to the
 * presenter. onPause pushes an empty named back-stack entry that onStart pops again.
 */
package com.renmetix.newsapp.news;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import com.renmetix.newsapp.BaseFragment.BaseListFragment;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;
import com.renmetix.newsapp.news.Adapter.LiveVideoViewHolder;
import com.renmetix.newsapp.news.Adapter.NewsListAdapter;
import com.renmetix.newsapp.news.Model.FormatNewsModel;
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新聞列表
 */
public class NewsListFragment extends BaseListFragment implements
        NewsView.NewsFragmentView, LayoutChangeReceiver.OnLayoutChange {

    /**
     * Category id, cached in setArguments; it keys every presenter call and the preference
     * clearing in onDestroy.
     */
    private int id;
    private String categoryName = "";
    private LayoutChangeReceiver mLayoutChangeReceiver;
    private NewsPresenter.NewsFragmentPresenter mNewsPresenter;
    /**
     * Set by initLive but handed to the adapter only inside initNewsList, so live items show only
     * when initLive runs before the list arrives.
     */
    private ArrayList<OverAllInfoModel> liveModels = new ArrayList<>();

    private NewsListAdapter mNewsListAdapter;

    public static NewsListFragment newInstance(int newsCategoryId, String newsCategoryName) {
        // Type 0 is not 3, so instances made here always take the news-list path in setView.
        return newInstance(newsCategoryId, newsCategoryName, 0, "", "");
    }

    public static NewsListFragment newInstance(int newsCategoryId, String newsCategoryName, int type, String imageUrl, String gameUrl) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt("news_category_id", newsCategoryId);
        args.putInt("news_type", type);
        args.putString("news_category_name", newsCategoryName);
        args.putString("image", imageUrl);
        args.putString("game_url", gameUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here so the presenter exists before onResume calls setView, which uses it.
        mNewsPresenter = NewsPresenterCompl.newInstance(context, this);
        // Registered here and unregistered in onDestroy through unregisterReceiver.
        registerLayoutReceiver();
    }

    /**
     * Reads id and categoryName as soon as newInstance hands over the bundle, before any lifecycle
     * method runs.
     */
    @Override
    public void setArguments(Bundle args) {
        id = args.getInt("news_category_id");//参数id是哪一个频道
        categoryName = args.getString("news_category_name");
        super.setArguments(args);
    }

    private void registerLayoutReceiver() {
        if (getContext() != null) {
            mLayoutChangeReceiver = new LayoutChangeReceiver();
            mLayoutChangeReceiver.setOnLayoutChangeListener(this);
            // Our onLayoutChange is called through the listener set above when a "Layout_Change"
            // broadcast arrives.
            getContext().registerReceiver(mLayoutChangeReceiver, new IntentFilter("Layout_Change"));
        }
    }

    private void setView() {
        if (getArguments() == null) return;
        // type 3 shows a game banner image instead of the news list
        if (getArguments().getInt("news_type", 1) != 3) {
            // Runs on every onResume; the presenter decides by category id whether the list needs
            // reloading.
            mNewsPresenter.isNeedUpdateNewsList(id);
        } else {
            proportion_image.setVisibility(View.VISIBLE);
            banner_view_pager.setVisibility(View.GONE);
            String imageUrl = getArguments().getString("image", "");
            String gameUrl = getArguments().getString("game_url", "");
            if (!TextUtils.isEmpty(imageUrl)) {
                SETNewsApplication.displayPic(imageUrl, proportion_image);
                // The click listener is set only when an image URL exists; it logs a tracking
                // event and then opens gameUrl with ACTION_VIEW.
                proportion_image.setOnClickListener(view -> {
                    GATrack.getInstance(getContext()).trackEvent("首頁", categoryName, categoryName, gameUrl);
                    IntentUtil.startIntent(Intent.ACTION_VIEW, gameUrl);
                });
            }
            // No list is loaded for type 3, so the spinner is hidden here rather than in
            // initNewsList.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the retry panel in setErrorMessage: it shows the spinner and hides the panel before
     * asking the presenter again.
     */
    private void getNewsList() {
        mProgressBar.setVisibility(View.VISIBLE);
        refreshRL.setVisibility(View.GONE);
        mNewsPresenter.getNewsList(id);
    }

    @Override
    public void onStart() {
        // Pops the empty "NewsListFragment" entries pushed in onPause. The inclusive flag removes
        // those entries themselves along with any later ones.
        if (getChildFragmentManager().getBackStackEntryCount() != 0) {
            getChildFragmentManager().popBackStack("NewsListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        super.onStart();
    }

    @Override
    public void init() {
        initRecyclerView();
        DebugLog.d("NewsListFragment", "onStart" + id);
        mProgressBar.setVisibility(View.VISIBLE);
        // A pull-to-refresh reloads the shared overall info through the base presenter as well as
        // this category's list.
        refresh.setOnRefreshListener(() -> {
            //取得HomePage重新整理
            mPresenter.getOverAllInfo();
            mNewsPresenter.refresh(id);
        });
    }

    /**
     * Asks for the next page; the result comes back through loadMore.
     */
    @Override
    public void getMoreData() {
        mNewsPresenter.loadMore(id);
    }

    @Override
    public void onFontSizeChange() {
        mNewsListAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinkedHashMap<Integer, List<FormatNewsModel>> adapterDataMap = new LinkedHashMap<>();
        // The adapter starts with an empty map; the real data replaces it in initNewsList.
        mNewsListAdapter = new NewsListAdapter(getContext(), adapterDataMap, categoryName, this);
        recycler_view.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        // Sorts the shared TempData ad list in place, ascending by repeat count, so repeats 5, 2,
        // 8 become 2, 5, 8 for every fragment that reads it.
        Collections.sort(TempData.getInstance().mADModels, (o1, o2) -> o1.getAdRepeats() - o2.getAdRepeats());//廣告陣列比較，大小排列
        recycler_view.setAdapter(mNewsListAdapter);
    }

    @Override
    public void initFastMessage(ArrayList<MarqueeModel> fastMessageModels) {
        // The marquee is shown only when the parent is a NewsFragment; otherwise the messages are
        // dropped.
        if (getParentFragment() instanceof NewsFragment) {
            ((NewsFragment) getParentFragment()).initMarquee(fastMessageModels);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until init runs, so hints that come earlier are ignored.
        if (mNewsListAdapter != null) {
            if (isVisibleToUser) {
                // Live playback resumes only when the first laid-out row is a live video holder,
                // while hiding always pauses it.
                if (recycler_view.findViewHolderForLayoutPosition(0) instanceof LiveVideoViewHolder)
                    mNewsListAdapter.onVisible();
            } else {
                mNewsListAdapter.onInVisible();
            }
        }
    }

    @Override
    public void loadMore(final List<FormatNewsModel> newsListData) {
        // Cleared before the size check so an empty page still ends the loading state.
        isLoadMore = false;
        if (newsListData.size() != 0) {
            // Returns when detached, since there is no activity to post to the UI thread.
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> mNewsListAdapter.loadMore(newsListData));
        }
    }

    @Override
    public void initNewsList(final Map<Integer, List<FormatNewsModel>> newsListData) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            DebugLog.d("NewsListFragment", "initNewsList");
            recycler_view.setVisibility(View.VISIBLE);
            mNewsListAdapter.setNewsListData(newsListData);
            recycler_view.addOnScrollListener(loadMoreListener);
            refresh.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);

            // Live models and the current visibility hint are applied each time a full list
            // arrives, so playback matches whether the page is showing.
            mNewsListAdapter.setLive(liveModels);
            if (getUserVisibleHint()) {
                mNewsListAdapter.onVisible();
            } else {
                mNewsListAdapter.onInVisible();
            }
        });
    }

    @Override
    public void setAd(ArrayList<FormatAdModel> formatAdModels) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> mNewsListAdapter.setAdData(formatAdModels));
    }

    @Override
    public void setErrorMessage(String error) {
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        DebugLog.d("NewsListFragment", "mAdapter : " + mNewsListAdapter.getItemCount());
        // With no items on screen, the error goes on the retry panel; with items already shown, a
        // toast is used so the list stays visible.
        if (mNewsListAdapter.getItemCount() == 0) {
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(error);
            refreshRL.setOnClickListener(view -> getNewsList());
        } else if (getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void stopLive() {
        // stopLive and startLive may arrive before init has made the adapter, so both return early
        // in that case.
        if (mNewsListAdapter == null) return;
        super.stopLive();
        mNewsListAdapter.onInVisible();
    }

    @Override
    public void startLive() {
        if (mNewsListAdapter == null) return;
        super.startLive();
        mNewsListAdapter.onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d("NewsListFragment", "resume\t" + id);
        setView();
        if (getUserVisibleHint()) {
            // Same rule as setUserVisibleHint: resume live only if row 0 is a live video holder,
            // and pause otherwise.
            if (recycler_view.findViewHolderForLayoutPosition(0) instanceof LiveVideoViewHolder)
                mNewsListAdapter.onVisible();
        } else {
            mNewsListAdapter.onInVisible();
        }
    }

    @Override
    public void initLive(ArrayList<OverAllInfoModel> liveModels) {
        this.liveModels = liveModels;
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.d("NewsListFragment", "onPause\t" + id);
        mNewsListAdapter.onInVisible();
        // Pushes an empty transaction under the name that onStart pops; commitAllowingStateLoss
        // keeps the commit from throwing when state has already been saved.
        getChildFragmentManager().beginTransaction().addToBackStack("NewsListFragment").commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        DebugLog.d("NewsListFragment", "onDestroy\t" + id);
        // Clears the "Setting" preference data kept for this category id.
        SharedPreferenceUtil.newInstance(getContext(), "Setting").clearDestroyNews(id);
        unregisterReceiver();
        mNewsListAdapter.onDestroy();
        // Detaching the adapter lets the RecyclerView let go of its view holders as the fragment
        // is destroyed.
        recycler_view.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected void unregisterReceiver() {
        super.unregisterReceiver();
        try {
            getContext().unregisterReceiver(mLayoutChangeReceiver);
        } catch (IllegalArgumentException | NullPointerException ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onLayoutChange() {
        mNewsPresenter.onLayoutChange();
    }

}
