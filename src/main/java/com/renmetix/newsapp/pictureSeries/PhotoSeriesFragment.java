/*
 * Top-level photo section that asks a presenter for photo categories, then builds one tab and one
 * PhotoSeriesListFragment per category in a pager. The presenter is created in onAttach with this
 * fragment as its view. getData() starts the request and shows a progress bar. The presenter
 * answers through initPhotoTab(), which fills the tabs, sets up the pager and hides the bar. Tab
 * taps move the pager through the attached tab listener.
 */
package com.renmetix.newsapp.pictureSeries;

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
import com.renmetix.newsapp.custom.CustomViewPager;
import com.renmetix.newsapp.Custom.PageFragmentAdapter;
import com.renmetix.newsapp.pictureSeries.Model.PhotoTabModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoSeriesFragment extends BaseFragment implements PhotoSeriesView {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_page)
    CustomViewPager mViewPager;
    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Child fragments in tab order; entry i matches tab i and mTabModels entry i.
     */
    private List<PhotoSeriesListFragment> mFragments = new ArrayList<>();
    private PhotoSeriesPresenter mPhotoSeriesPresenter;
    private ArrayList<PhotoTabModel> mTabModels;

    public static PhotoSeriesFragment newInstance() {
        return new PhotoSeriesFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so it exists before getData() runs.
        mPhotoSeriesPresenter = PhotoSeriesPresenterCompl.newInstance(getContext(), this);
    }

    @Override
    protected void getData() {
        // Hides the retry layout from any earlier failure before requesting again.
        refreshRL.setVisibility(View.GONE);
        mPhotoSeriesPresenter.getPhotoSeriesTab();
        mProgressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void initPhotoTab(ArrayList<PhotoTabModel> mTabModels) {
        this.mTabModels = mTabModels;
        // Old tabs are removed first, so the tab just added is at index i and getTabAt(i) returns
        // it.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < mTabModels.size(); i++) {
            DebugLog.d("PhotoSeriesFragment", mTabModels.get(i).getName());
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(R.layout.item_tab);
            mTabLayout.addTab(tab);
            TextView textView = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.message);
            textView.setText(mTabModels.get(i).getName());
        }
        initViewPager();
        mProgressBar.setVisibility(View.GONE);
    }

    private void initViewPager() {
        // Skips setup when the fragment is no longer attached, since getChildFragmentManager()
        // needs an attached fragment.
        if (isAdded()) {
            for (PhotoTabModel tabModel : mTabModels) {
                PhotoSeriesListFragment fragment = PhotoSeriesListFragment.newInstance(tabModel.getProjectTypeID(), tabModel.getName());
                mFragments.add(fragment);
            }
            PageFragmentAdapter pageFragmentAdapter = new PageFragmentAdapter(getChildFragmentManager(), mFragments);
            mViewPager.setAdapter(pageFragmentAdapter);
            // Keeps two category lists on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(2);
            //設定初始化tab
            setTab(0);
            mViewPager.addOnPageChangeListener(this);
            // Tab selection drives the pager; changes coming from the pager go through the page
            // change listener added above.
            mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        }
    }
}
