/*
 * Hosts one VideoListFragment page per video category, with a TabLayout kept in step with a
 * CustomViewPager. getData hides the retry panel, shows the spinner and asks VideoPresenter for
 * the tabs. The presenter answers through initVideoTab, which rebuilds the tabs, then the pager
 * pages, and then hides the spinner. Each page gets a callback that can switch pager swiping off,
 * so a child list can block horizontal swipes while it needs the gesture.
 */
package com.renmetix.newsapp.Video;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.BaseFragment.BaseFragment;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Video.Model.VideoTabModel;
import com.renmetix.newsapp.custom.CustomViewPager;
import com.renmetix.newsapp.Custom.PageFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements VideoView {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;

    @BindView(R.id.alertTV)
    TextView alertTV;

    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Tab models from the last initVideoTab call; initViewPager reads them, so they must be set
     * before it runs.
     */
    private ArrayList<VideoTabModel> mTabModels;

    /**
     * Cleared and refilled on each rebuild, so the index of a fragment matches the index of its
     * tab.
     */
    private List<VideoListFragment> mFragments = new ArrayList<>();

    private VideoPresenter mVideoPresenter;

    /**
     * Kept so that a rebuild can remove the previous listener before it adds a new one.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter gets this fragment as its VideoView, so tab results and errors come back
        // here.
        mVideoPresenter = VideoPresenterCompl.newInstance(getContext(), this);
    }

    @Override
    protected void getData() {
        refreshRL.setVisibility(View.GONE);
        mVideoPresenter.getVideoTab();
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initVideoTab(ArrayList<VideoTabModel> videoViewModels) {
        mTabModels = videoViewModels;
        // Old tabs are removed first, so repeated results do not stack duplicate tabs.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < videoViewModels.size(); i++) {
            DebugLog.d("VideoFragment",videoViewModels.get(i).getPageGroupName());
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(R.layout.item_tab);
            mTabLayout.addTab(tab);
            // After removeAllTabs, tab i was just added at position i, so getTabAt(i) returns it.
            TextView textView = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.mText);
            textView.setText(videoViewModels.get(i).getPageGroupName());
        }
        initViewPager();
        progress_bar.setVisibility(View.GONE);
    }

    public interface DisableViewPagerScrolling {
        void disableViewPagerScrolling(Boolean disableViewPager);
    }

    private void initViewPager() {
        // The rebuild needs getChildFragmentManager, so it is skipped when the fragment is not
        // attached.
        if (!isAdded()) return;
        mFragments.clear();
        for (VideoTabModel tabModel:mTabModels) {
            // Passing true turns paging off, and false turns it back on.
            DisableViewPagerScrolling disableViewPagerScrolling = disableViewPager -> mViewPager.setPagingEnabled(!disableViewPager);
            VideoListFragment VideoListFragment =com.renmetix.newsapp.Video.VideoListFragment.newInstance(tabModel.getPageGroupID(),tabModel.getPageGroupName(),disableViewPagerScrolling);
            mFragments.add(VideoListFragment);
        }
        PageFragmentAdapter adapter = new PageFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so nearby lists are not rebuilt
        // on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        setTab(0);
        // Removing before adding leaves exactly one registration after repeated rebuilds.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        if (mTabSelectedListener != null) mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        // Moves the pager to whichever tab is tapped.
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewPager);
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);

    }
}
