/*
 * Abstract fragment that inflates one shared layout, binds its widgets with ButterKnife and asks
 * the subclass to load content through getData(). The view is built once and cached in mView, so
 * later onCreateView calls return the same tree. Paging drives the tab look: onPageSelected
 * selects the matching tab, then setTab restyles every tab title so only the current one is bold
 * and in the selected color. setError hides the progress bar, shows the refresh row with a message
 * and makes a tap on that row call getData() again.
 */
package com.renmetix.newsapp.BaseFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.Custom.CustomTabLayout;
import com.renmetix.newsapp.custom.CustomViewPager;
import com.renmetix.newsapp.custom.MyTextSwitcher;

public abstract class BaseFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * widget
     **/
    @BindView(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    protected CustomViewPager mViewPager;

    @BindView(R.id.alert_text_view)
    protected TextView alertTV;
    @BindView(R.id.refresh_rl)
    protected LinearLayout refreshRL;


    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;

    @BindView(R.id.switcher)
    protected MyTextSwitcher mMyTextSwitcher;
    @BindView(R.id.project)
    protected CustomTabLayout project;
    @BindView(R.id.marquee_layout)
    protected View marquee_layout;

    /**
     * member variable
     **/
    protected View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and getData() run only on the first call for this instance; later
        // calls reuse the cached tree.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_base, container, false);
            ButterKnife.bind(this, mView);
            // Called after binding so the subclass can use the bound widgets while loading.
            getData();
        } else {
            // reuse the cached view; detach it from its previous parent first
            ViewGroup parent = (ViewGroup) mView.getParent();
            // A View may have only one parent, and adding a view that is still attached throws, so
            // the cached view is detached before it is returned.
            if (null != parent) {
                parent.removeView(mView);
            }
        }

        return mView;
    }

    protected void setTab(int position) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Tabs without a custom view are skipped, as is every tab while the fragment has no
            // context.
            if (tab != null && tab.getCustomView() != null && getContext() != null) {
                TextView tab_title = tab.getCustomView().findViewById(R.id.tab_title);
                PhoneSizeUtil phoneSizeUtil = PhoneSizeUtil.getInstance(getContext());
                if (position == i) {
                    // getDimension returns pixels, and dividing by density converts back to dp to
                    // match COMPLEX_UNIT_DIP. For example, 57px on a screen with density 3 gives
                    // 19dp.
                    tab_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen._19dp)/phoneSizeUtil.getDisplayMetrics().density);
                    tab_title.setTextColor(getContext().getResources().getColor(R.color.tab_select_text));
                    tab_title.setTypeface(null, Typeface.BOLD);
                } else {
                    tab_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen._19dp)/phoneSizeUtil.getDisplayMetrics().density);
                    tab_title.setTextColor(getContext().getResources().getColor(R.color.tab_unselect_text));
                    TextViewCompat.setTextAppearance(tab_title, R.style.font_regular);
                }
            }
        }
    }

    public void setError(String msg) {
        progress_bar.setVisibility(View.GONE);
        refreshRL.setVisibility(View.VISIBLE);
        alertTV.setText(msg);
        // setOnClickListener replaces the previous listener, so repeated errors do not stack
        // retries. Hiding the refresh row again is left to getData().
        refreshRL.setOnClickListener(v -> getData());
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // for ViewPager Listener
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // for ViewPager Listener
    }

    @Override
    public void onPageSelected(int i) {
        // Requires a tab at every page index; the ViewPager and TabLayout must have the same
        // count.
        mTabLayout.getTabAt(i).select();
        setTab(i);
    }

    /**
     * Runs on first view creation and on each tap of the refresh row after setError.
     */
    protected abstract void getData();

}
